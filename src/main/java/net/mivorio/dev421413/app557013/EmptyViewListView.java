/*
 * ListView that does not keep its empty view itself. A call to setEmptyView is forwarded to the
 * owning PullToRefreshListView, and onView is the route that installs a view on this list through
 * the ListView implementation.
 */
package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class EmptyViewListView extends ListView implements ViewCallback {
    final PullToRefreshListView owner;

    public EmptyViewListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.owner = owner;
    }

    @Override
    public final void onView(View emptyView) {
        super.setEmptyView(emptyView);
    }

    @Override
    public final void setEmptyView(View emptyView) {
        owner.setEmptyView(emptyView);
    }

    /**
     * Overridden to make the inherited context menu info callable as a public method.
     */
    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }
}
