/*
 * Worker loop for ImageLoader. It takes the oldest request from the shared queue under that
 * queue's lock. If a usable cached bitmap exists, it posts a cached delivery; otherwise it opens
 * the request key as an asset path, decodes it with BitmapSampler, caches the bitmap and posts a
 * BitmapDeliveryTask to the handler. The loop runs until the queue is empty or it takes a null
 * request.
 */
package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class BitmapLoadTask implements Runnable {
    final ImageLoader owner;

    private BitmapLoadTask(ImageLoader owner) {
        super();
        this.owner = owner;
    }

    /**
     * The byte argument only selects this constructor; its value is not read.
     */
    BitmapLoadTask(ImageLoader owner, byte unused) {
        this(owner);
    }

    @Override
    public final void run() {
        // Every worker thread made in this code wraps this same task object. Locking on it lets at
        // most one of them run the loop at a time.
        synchronized(this) {
            while(true) {
                BitmapRequest request;
                synchronized(this.owner.pendingRequests) {
                    // The run ends here; a fresh thread is left for the next load call to start,
                    // as this one may not have terminated when that call checks it.
                    if(this.owner.pendingRequests.size() == 0) {
                        this.owner.loaderThread = new Thread(this);
                        return;
                    }
                    // Requests are served oldest first.
                    request = this.owner.pendingRequests.remove(0);
                }
                if(request == null) {
                    return;
                }

                // Both checks are needed because a key may be present while its bitmap is gone. In
                // that case the asset is decoded again.
                if(this.owner.cache.containsBitmap(request.key) && (this.owner.cache.getBitmap(request.key) != null)) {
                    this.owner.handler.post(new CachedBitmapDelivery(this, request));
                    continue;
                }

                // If the context has been collected, the request is dropped without any callback.
                Context context = this.owner.contextRef != null?this.owner.contextRef.get():null;
                if(context == null) {
                    continue;
                }

                // An IOException from opening or decoding, such as a missing asset, drops the
                // request without a callback.
                try {
                    InputStream stream = context.getResources().getAssets().open(request.key);
                    try {
                        Bitmap bitmap = BitmapSampler.decodeSampledBitmap(stream);
                        // If decoding yields null, nothing is cached and no callback runs.
                        if(bitmap != null) {
                            this.owner.cache.putBitmap(request.key, bitmap);
                            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                            this.owner.handler.post(new BitmapDeliveryTask(this, request, drawable));
                        }
                    }
                    finally {
                        // The stream is closed even when decoding throws.
                        stream.close();
                    }
                }
                catch(IOException e) {
                }
            }
        }
    }
}
