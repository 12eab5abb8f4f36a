/*
 * Runnable posted when the worker finds a cached bitmap. It rereads the cache on the handler's
 * thread and wraps the bitmap in a new BitmapDrawable. If the entry has vanished since the
 * worker's check, no callback runs.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapDelivery implements Runnable {
    final BitmapRequest request;
    final BitmapLoadTask loader;

    CachedBitmapDelivery(BitmapLoadTask loader, BitmapRequest request) {
        super();
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        if(this.request.callback != null) {
            Bitmap bitmap = this.loader.owner.cache.getBitmap(this.request.key);
            if(bitmap != null) {
                this.request.callback.onBitmapLoaded(new BitmapDrawable(bitmap));
            }
        }
    }
}
