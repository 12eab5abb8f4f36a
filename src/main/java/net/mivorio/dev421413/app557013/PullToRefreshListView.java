package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Pull to refresh over a ListView. An empty view set on the list is placed below the header and
 * shown by the list while it has no rows.
 */
public final class PullToRefreshListView extends PullToRefreshBase<ListView> {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        EmptyViewListView list = new EmptyViewListView(this, context, null);
        // The platform list id, so code that looks up android.R.id.list finds this view.
        list.setId(android.R.id.list);
        return list;
    }

    @Override
    protected boolean isReadyForPull() {
        ListView list = getRefreshableView();
        View first = list.getChildAt(0);
        // An empty list counts as at its top. Otherwise the first row must be position 0 and not
        // scrolled above the top padding.
        return first == null || (list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop());
    }

    public final void setEmptyView(View emptyView) {
        // The view is added only once. A view held by another parent is detached first, since a
        // view can have only one parent.
        if (emptyView.getParent() != this) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        ((EmptyViewListView) getRefreshableView()).onView(emptyView);
    }
}
