/*
 * Adapts Picasso's LruCache, which stores bitmaps under string keys, to the int-indexed
 * DrawableCache. Indices become decimal strings, and drawables are stored as bitmaps. On read,
 * bitmaps are wrapped again using the resources of a weakly held context.
 */
package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
    private final LruCache lruCache;
    private WeakReference<Context> contextRef;

    public LruDrawableCache(Context context) {
        super();
        this.contextRef = null;
        this.lruCache = new LruCache(context);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final Drawable getDrawable(int index) {
        // An index is stored under its decimal string; for example, 7 becomes the key "7".
        Bitmap bitmap = this.lruCache.get(Integer.toString(index));
        Resources resources = null;
        if(this.contextRef != null) {
            Context context = this.contextRef.get();
            if(context != null) {
                resources = context.getResources();
            }
        }

        // If the bitmap is missing, or the context has been collected, the result is null. So
        // containsDrawable can be true while this returns null, which is why the loaders check
        // both.
        if(bitmap == null) {
            return null;
        }

        return resources == null?null:new BitmapDrawable(resources, bitmap);
    }

    @Override
    public final void putDrawable(int index, Drawable drawable) {
        Bitmap bitmap;
        if((drawable instanceof BitmapDrawable)) {
            // A BitmapDrawable's own bitmap is stored directly, not copied.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Render any other drawable into a bitmap of at least 1x1 pixels
            bitmap = Bitmap.createBitmap((drawable.getIntrinsicWidth() <= 0 ? 1 : drawable.getIntrinsicWidth()), (drawable.getIntrinsicHeight() <= 0 ? 1 : drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            // The bitmap above is at least one pixel on each side. For example, an intrinsic size
            // of -1 by -1 gives a 1x1 bitmap, and 48 by 0 gives 48x1.
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        // A BitmapDrawable that holds no bitmap yields null, and nothing is stored.
        if(bitmap == null) {
            return;
        }

        this.lruCache.set(Integer.toString(index), bitmap);
    }

    @Override
    public final boolean containsDrawable(int index) {
        // Answers by reading the entry, which also marks it as recently used in the LRU order.
        return this.lruCache.get(Integer.toString(index)) != null?true:false;
    }
}
