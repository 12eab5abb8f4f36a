/*
 * Bitmap store keyed by string. Callers check both containsBitmap and a non-null getBitmap.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.Bitmap;

public interface BitmapCache {
    Bitmap getBitmap(String key);

    void putBitmap(String key, Bitmap bitmap);

    boolean containsBitmap(String key);
}
