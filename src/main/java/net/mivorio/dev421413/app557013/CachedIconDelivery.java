/*
 * Runnable posted when IconLoadTask finds a cached icon. It rereads the owner's icon cache by
 * index on the handler's thread. If the drawable is now null, or there is no callback, nothing is
 * delivered.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.drawable.Drawable;

final class CachedIconDelivery implements Runnable {
    final IconRequest request;
    final IconLoadTask loader;

    CachedIconDelivery(IconLoadTask loader, IconRequest request) {
        super();
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        if(this.request.callback != null) {
            Drawable drawable = this.loader.owner.iconCache.getDrawable(this.request.requestIndex);
            if(drawable != null) {
                this.request.callback.onDrawableLoaded(drawable);
            }
        }
    }
}
