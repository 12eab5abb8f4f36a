/*
 * Stacks a header TextView above the refreshable view in a vertical LinearLayout and hides it with
 * a negative top padding of the header height, so a negative scrollY reveals it.
 * onInterceptTouchEvent claims a gesture once the finger moves down past the touch slop while
 * isReadyForPull holds. onTouchEvent then scrolls by half the finger distance and, on release,
 * either starts a refresh or slides back. refreshing blocks all touch handling until
 * onRefreshComplete clears it, and smoothScrollTo runs one SmoothScrollRunnable at a time on the
 * shared handler.
 */
package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header above a scrolling view: pulling down past the header's height and letting go calls the
 * refresh listener; onRefreshComplete() slides the header away again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final Handler handler = new Handler();
    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    final T refreshableView;
    private OnRefreshListener listener;
    private SmoothScrollRunnable scroller;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header height is 48 dp converted to pixels, for example 96 at density 2.
        headerHeight = Math.round(48 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText(R.string.pull_to_refresh);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        refreshableView = createRefreshableView(context, attrs);
        // A zero height with weight 1 gives the refreshable view all the space below the header.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        setPadding(0, -headerHeight, 0, 0);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view is scrolled to its top, so a pull may begin. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            header.setText(R.string.pull_to_refresh);
            smoothScrollTo(0);
        }
    }

    final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    /**
     * Stopping the running scroller first keeps two animations from fighting over scrollY, and no
     * scroller is started when the view is already at y.
     */
    protected final void smoothScrollTo(int y) {
        if (scroller != null) {
            scroller.stop();
        }
        if (getScrollY() != y) {
            scroller = new SmoothScrollRunnable(this, handler, getScrollY(), y);
            handler.post(scroller);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, neither touch method takes events, so the inner view scrolls normally.
        if (refreshing) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - downY > touchSlop && isReadyForPull()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = event.getY();
            // The stream is claimed on down only when a pull could start.
            return isReadyForPull();
        case MotionEvent.ACTION_MOVE:
            if (dragging || (event.getY() - downY > touchSlop && isReadyForPull())) {
                dragging = true;
                // The scroll is half the finger distance and never negative: a 200 px drag scrolls
                // to -100, which with a 96 px header shows the release text.
                int pulled = Math.max(0, Math.round((event.getY() - downY) / 2));
                setHeaderScroll(-pulled);
                header.setText(pulled >= headerHeight ? R.string.release_to_refresh : R.string.pull_to_refresh);
                return true;
            }
            return false;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (!dragging) {
                return false;
            }
            dragging = false;
            // Without a listener, a full pull just slides back.
            if (-getScrollY() >= headerHeight && listener != null) {
                refreshing = true;
                header.setText(R.string.refreshing);
                // The header is parked fully visible while the refresh runs.
                smoothScrollTo(-headerHeight);
                listener.onRefresh();
            } else {
                smoothScrollTo(0);
            }
            return true;
        }
        return false;
    }
}
