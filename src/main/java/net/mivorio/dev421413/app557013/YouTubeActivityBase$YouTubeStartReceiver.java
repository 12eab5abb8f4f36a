package net.mivorio.dev421413.app557013;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows progress when the service announces a start for this screen's feed.
 */
public class YouTubeActivityBase$YouTubeStartReceiver extends BroadcastReceiver
{

    public YouTubeActivityBase$YouTubeStartReceiver(YouTubeActivityBase act)
    {
        super();
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String url = intent.getStringExtra("URL");
        // URL must match this screen's feed; others are ignored.
        if(url != null && url.equals(activity.feedUrl))
            activity.showProgress();
    }

    final YouTubeActivityBase activity;
}
