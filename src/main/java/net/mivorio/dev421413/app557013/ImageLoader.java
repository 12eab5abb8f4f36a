package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads bitmaps from the assets on one worker thread and delivers them through a Handler on the
 * constructing thread.
 */
public class ImageLoader {
    final BitmapCache cache;
    final Handler handler;
    final ArrayList<BitmapRequest> pendingRequests;
    static final String TAG = ImageLoader.class.getName();
    private final BitmapLoadTask loadTask;
    WeakReference<Context> contextRef;
    Thread loaderThread;

    private ImageLoader(BitmapCache cache, Context context) {
        super();
        this.handler = new Handler();
        this.loadTask = new BitmapLoadTask(this, ((byte)0));
        this.contextRef = null;
        this.loaderThread = new Thread(this.loadTask);
        this.cache = cache;
        this.pendingRequests = new ArrayList<>();
        this.contextRef = new WeakReference<>(context);
    }

    public static ImageLoader create(Context context) {
        return new ImageLoader(new MapBitmapCache(), context);
    }

    public final BitmapDrawable load(String path, BitmapCallback callback) {
        BitmapDrawable result;
        Bitmap bitmap;
        // On a cache hit the drawable is returned at once and no callback is made.
        if(this.cache.containsBitmap(path)) {
            bitmap = this.cache.getBitmap(path);
            if(bitmap != null) {
                result = new BitmapDrawable(bitmap);
                return result;
            }
        }

        BitmapRequest request = new BitmapRequest(this, path, callback);
        // The queue and the worker thread are shared with the worker, which holds the same lock
        // while it takes requests and when it finds the queue empty.
        synchronized(this.pendingRequests) {
            this.pendingRequests.add(request);
            // Start the worker thread, or a new one if the previous one already finished
            if(this.loaderThread.getState() == Thread.State.NEW) {
                this.loaderThread.start();
            }
            else if(this.loaderThread.getState() == Thread.State.TERMINATED) {
                this.loaderThread = new Thread(this.loadTask);
                this.loaderThread.start();
            }
        }

        result = null;
        // null means the result will arrive later through the callback.
        return result;
    }
}
