package net.mivorio.dev421413.app557013;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

/**
 * Waits for the service's broadcast for the current feed, then reloads the list and stamps the
 * channel's update time.
 */
public class YouTubeActivityBase$YouTubeResponseReceiver extends BroadcastReceiver
{

    public YouTubeActivityBase$YouTubeResponseReceiver(YouTubeActivityBase act)
    {
        super();
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String url;
        boolean starting;
        String dbg;
        url = intent.getStringExtra("URL");
        starting = intent.getBooleanExtra("STARTING", false);
        dbg = (new StringBuilder()).append("YouTubeResponseReceiver onReceive: ").append(url).toString();
        dbg = (new StringBuilder()).append("YouTubeResponseReceiver action: ").append(intent.getAction()).toString();
        // Reached only if the FEED_STARTING action also gets here; that action shows progress
        // regardless of URL.
        if(intent.getAction().equals("net.mivorio.dev421413.app557013.intent.action.FEED_STARTING"))
        {
            dbg = (new StringBuilder()).append("YouTubeResponseReceiver onReceive starting: ").append(starting).toString();
            activity.showProgress();
        } else
        if(url != null && url.equals(activity.feedUrl))
        {
            dbg = (new StringBuilder()).append("YouTubeResponseReceiver onReceive correct url: ").append(activity.feedUrl).toString();
            dbg = (new StringBuilder()).append("YouTubeResponseReceiver onReceive starting: ").append(starting).toString();
            if(starting)
            {
                activity.showProgress();
                return;
            }
            activity.hideProgress();
            activity.loadFeeds();
            VideoCursorAdapter adapter = activity.getAdapter();
            if(adapter != null)
            {
                adapter.changeCursor(activity.cursor);
                adapter.notifyDataSetChanged();
            }
            // Unregistering clears the in-progress mark, letting updateFeed run again.
            activity.unregisterResponseReceiver();
            String currDate = DateUtils.getCurrentDate();
            ContentResolver cr = activity.getContentResolver();
            ContentValues vals = new ContentValues();
            vals.put("last_update", currDate);
            // last_update is written only after a finished load, so the five-minute window counts
            // from completion.
            cr.update(ChannelTable.CONTENT_URI, vals, "_id=?", new String[] {
                (new StringBuilder()).append("").append(((YouTubeActivityBase) (activity)).channelId).toString()
            });
        }
    }

    final YouTubeActivityBase activity;
}
