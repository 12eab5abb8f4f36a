/*
 * Worker loop for IconLoader. It drains the shared request queue, serves icons from the drawable
 * cache when possible, and otherwise reads them from the loader's icon TypedArray. Each result is
 * posted to the loader's handler. The TypedArray is held weakly; when it has been collected and
 * the context is still alive, it is obtained again through reloadIconArray.
 */
package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoadTask implements Runnable {
    final IconLoader owner;

    private IconLoadTask(IconLoader owner) {
        super();
        this.owner = owner;
    }

    IconLoadTask(IconLoader owner, byte unused) {
        this(owner);
    }

    @Override
    public final void run() {
        synchronized(this) {
            while(true) {
                IconRequest request;
                // Adds from the UI thread take the same lock. The run ends here; a fresh thread is
                // left for the next request to start, as this one may not have terminated by then.
                synchronized(this.owner.pendingRequests) {
                    if(this.owner.pendingRequests.size() == 0) {
                        this.owner.loaderThread = new Thread(this);
                        return;
                    }
                    request = this.owner.pendingRequests.remove(0);
                }
                // A null request is skipped and the loop moves on to the next one.
                if(request != null) {
                    if(this.owner.iconCache.containsDrawable(request.requestIndex) && (this.owner.iconCache.getDrawable(request.requestIndex) != null)) {
                        this.owner.handler.post(new CachedIconDelivery(this, request));
                        continue;
                    }

                    Context context = this.owner.contextRef != null?this.owner.contextRef.get():null;
                    TypedArray icons = this.owner.iconArrayRef != null?this.owner.iconArrayRef.get():null;
                    // The array is rebuilt only while the context is alive. Otherwise the request
                    // falls through to the skip check below.
                    if(icons == null && context != null) {
                        this.owner.reloadIconArray(context.getResources());
                        if(this.owner.iconArrayRef != null) {
                            icons = this.owner.iconArrayRef.get();
                        }
                    }

                    // requestIndex must lie in [0, icons.length()) and below 16777215. For
                    // example, with 20 icons an index of 20 or -1 is skipped without a callback.
                    if(context == null || (icons == null) || (request == null) || request.requestIndex < 0 || request.requestIndex >= 16777215 || request.requestIndex >= icons.length()) {
                        continue;
                    }

                    try {
                        // A Resources.NotFoundException for this slot is caught, and the request
                        // is dropped without a callback.
                        Drawable drawable = icons.getDrawable(request.requestIndex);
                        if(drawable != null) {
                            // The icon is cached before posting, so later requests for the same
                            // index are served from the cache.
                            this.owner.iconCache.putDrawable(request.requestIndex, drawable);
                            this.owner.handler.post(new IconDeliveryTask(this, request, drawable));
                        }
                    }
                    catch(Resources.NotFoundException e) {
                    }
                }
            }
        }
    }
}
