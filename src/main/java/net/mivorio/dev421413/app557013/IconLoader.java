/*
 * Holds the state IconLoadTask shares: the request queue, the worker thread, the handler, the
 * drawable cache, and weak references to the context and the icon TypedArray. When the worker
 * finds pendingRequests empty, it replaces loaderThread with a new, unstarted Thread.
 */
package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
    final IconLoadTask loadTask;
    final Handler handler;
    final DrawableCache iconCache;
    final ArrayList<IconRequest> pendingRequests;
    WeakReference<Context> contextRef;
    WeakReference<TypedArray> iconArrayRef;
    private int iconArrayResId;
    Thread loaderThread;

    IconLoader(DrawableCache iconCache, Context context) {
        super();
        // Handler() binds to the looper of the constructing thread, so deliveries run on that
        // thread. Constructing on a thread without a looper throws.
        this.handler = new Handler();
        this.loadTask = new IconLoadTask(this, ((byte)0));
        this.contextRef = null;
        this.iconArrayRef = null;
        this.iconArrayResId = 0;
        this.loaderThread = new Thread(this.loadTask);
        this.iconCache = iconCache;
        this.pendingRequests = new ArrayList<>();
        // The resource id is remembered so reloadIconArray can obtain the same array again.
        this.iconArrayResId = R.array.activity_000_icons;
        this.contextRef = new WeakReference<>(context);
        Resources resources = context.getResources();
        if(resources != null) {
            this.iconArrayRef = new WeakReference<>(resources.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    /**
     * Recycles the array if it is still reachable; the reference itself is left in place.
     */
    public final void recycleIconArray() {
        if(this.iconArrayRef != null) {
            TypedArray icons = this.iconArrayRef.get();
            if(icons != null) {
                icons.recycle();
            }
        }
    }

    /**
     * Recycles the current array and then obtains a new one from the stored id. With null
     * resources, only the recycle happens.
     */
    public final void reloadIconArray(Resources resources) {
        this.recycleIconArray();
        if(resources != null) {
            this.iconArrayRef = new WeakReference<>(resources.obtainTypedArray(this.iconArrayResId));
        }
    }
}
