/*
 * Runnable that BitmapLoadTask posts to the loader's handler after decoding a new bitmap. The
 * callback therefore runs on the handler's thread, not on the worker thread. If the request has no
 * callback, the decoded drawable is simply dropped.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDeliveryTask implements Runnable {
    final BitmapRequest request;
    final BitmapLoadTask loader;
    final BitmapDrawable drawable;

    BitmapDeliveryTask(BitmapLoadTask loader, BitmapRequest request, BitmapDrawable drawable) {
        super();
        this.loader = loader;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if(this.request.callback != null) {
            this.request.callback.onBitmapLoaded(this.drawable);
        }
    }
}
