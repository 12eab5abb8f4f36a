/*
 * Supplies the base feed screen with a pull-to-refresh list, a slot for its adapter, the item
 * layout and the feed URL. A pull calls updateFeed(true), and onFeedLoaded ends the pull by hiding
 * the header again.
 */
package net.mivorio.dev421413.app557013;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;

/**
 * The video feed screen. Its feed URL is the string resource feed_url unless SharedPreferences
 * holds another under the same key.
 */
public class YouTubeActivity extends YouTubeActivityBase implements PullToRefreshBase.OnRefreshListener {
    private final HomeAsUpHelper homeAsUpHelper = new HomeAsUpHelper();
    private PullToRefreshListView pullList;
    private VideoCursorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base's onCreate reads the list and the content layout, so the views come first.
        setContentView(R.layout.youtube);
        pullList = (PullToRefreshListView) findViewById(R.id.feed_list);
        pullList.setOnRefreshListener(this);
        pullList.setEmptyView(findViewById(R.id.empty));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getFeedUrl() {
        // A feed_url preference overrides the resource default.
        return PreferenceManager.getDefaultSharedPreferences(this).getString("feed_url", getString(R.string.feed_url));
    }

    @Override
    protected VideoCursorAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void setAdapter(VideoCursorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.video_item;
    }

    @Override
    protected ListView getListView() {
        return pullList.getRefreshableView();
    }

    @Override
    protected void onFeedLoaded() {
        // This does nothing unless a pull refresh is running, so loads not started by a pull are
        // unaffected.
        pullList.onRefreshComplete();
    }

    @Override
    protected void clearFeed() {
        if (adapter != null) {
            // adapter is null before the base has set one, and then there is nothing to clear.
            adapter.swapCursor(null);
        }
    }

    @Override
    protected boolean showHomeAsUp() {
        return homeAsUpHelper.shouldUseHomeAsUp(this, "none");
    }

    @Override
    public void onRefresh() {
        // A completed pull asks the base to update the feed with true, and the header stays shown
        // until onFeedLoaded.
        updateFeed(true);
    }
}
