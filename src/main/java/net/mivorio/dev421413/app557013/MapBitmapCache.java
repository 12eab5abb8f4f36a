/*
 * BitmapCache backed by a HashMap of soft references. The garbage collector may clear a bitmap
 * under memory pressure while its key stays in the map. containsBitmap then remains true and
 * getBitmap returns null.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MapBitmapCache implements BitmapCache {
    private final HashMap<String, SoftReference<Bitmap>> cacheMap;

    public MapBitmapCache() {
        super();
        this.cacheMap = new HashMap<>();
    }

    @Override
    public final Bitmap getBitmap(String key) {
        return this.cacheMap.get(key).get();
    }

    @Override
    public final void putBitmap(String key, Bitmap bitmap) {
        this.cacheMap.put(key, new SoftReference<>(bitmap));
    }

    @Override
    public final boolean containsBitmap(String key) {
        return this.cacheMap.containsKey(key);
    }
}
