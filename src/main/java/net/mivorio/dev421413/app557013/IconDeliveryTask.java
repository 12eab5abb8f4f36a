/*
 * Runnable that IconLoadTask posts to the handler after fetching an icon from the TypedArray. It
 * hands that drawable to the request's callback, or drops it when the request has no callback.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.drawable.Drawable;

final class IconDeliveryTask implements Runnable {
    final IconRequest request;
    final IconLoadTask loader;
    final Drawable drawable;

    IconDeliveryTask(IconLoadTask loader, IconRequest request, Drawable drawable) {
        super();
        this.loader = loader;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if(this.request.callback != null) {
            this.request.callback.onDrawableLoaded(this.drawable);
        }
    }
}
