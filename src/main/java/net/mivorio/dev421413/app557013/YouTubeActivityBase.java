/*
 * Base activity for a screen that lists the videos of one feed; subclasses give the URL, list
 * view, adapter and item layout. onCreate and onResume call updateFeed, which maps the URL to a
 * channel row. If that row's last refresh is missing or over five minutes old, updateFeed
 * registers a response receiver and starts YouTubeService. Broadcasts from the service drive
 * showProgress and hideProgress. When the processed broadcast for this feed arrives, the receiver
 * requeries the videos, swaps the adapter cursor and stamps last_update. A non-null
 * responseReceiver marks a refresh in flight; onPause drops both receivers and stops the service.
 */
package net.mivorio.dev421413.app557013;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.Calendar;
import java.util.Date;

abstract public class YouTubeActivityBase extends SherlockActivity
{
	/**
	 * This screen's feed; its receivers compare broadcast URLs against it.
	 */
	String feedUrl;
	/**
	 * Stays -1 until updateFeed reads it from the channel row's URI; loadFeeds queries by it.
	 */
	long channelId = -1;
    /**
     * Managed video cursor for channelId, rebuilt by each loadFeeds call.
     */
    Cursor cursor = null;
    /**
     * -1 means not yet looked up; onCreate fills it once.
     */
    int actionBarStyle = -1;
	private YouTubeStartReceiver startReceiver;
    private MenuItem refreshItem;
	/**
	 * True when showProgress ran before the options menu existed; onCreateOptionsMenu replays it.
	 */
	private boolean progressPending;
    private YouTubeResponseReceiver responseReceiver;

    private void registerStartReceiver() {
        // The null check stops a second registration when onCreate and onResume both call this.
        if(startReceiver == null) {
			IntentFilter filter = new IntentFilter("net.mivorio.dev421413.app557013.intent.action.FEED_STARTING");
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			startReceiver = new YouTubeStartReceiver(this);
			registerReceiver(startReceiver, filter);
        }
    }

    final void loadFeeds() {
    	
    	ContentResolver cr = getContentResolver();
    	
    	String[] projection = new String[]{
		                "_id",
		                "title",
		                "video_id",
		                "description",
		                "pubdate",
		                "thumb"
		};

    	// The old cursor is unmanaged and deactivated first, so the activity no longer tracks it
    	// after the replacement.
    	if(cursor != null)
    	{
    		stopManagingCursor(cursor);
    		cursor.deactivate();
    		cursor = null;
    	}
    	
    	String[] pars = new String[]{Long.toString(channelId)};
    	// Selects only this channel's videos; before updateFeed sets channelId, the bound value is
    	// "-1".
    	cursor = cr.query(VideoTable.CONTENT_URI, projection, "channel_id = ?", pars, null);
    	startManagingCursor(cursor);
    }

	protected abstract String getFeedUrl();
    
    public final void updateFeed(boolean bForce) {
    	
    	// A registered response receiver means a refresh is in flight, so even a forced refresh is
    	// ignored until it finishes.
    	if(responseReceiver == null) { // not already updating
	    	if(feedUrl != null && !feedUrl.equals("")) {
		    	ContentResolver cr = getContentResolver();
		    	ContentValues vals = new ContentValues();
		    	vals.put("title", feedUrl);
		    	vals.put("link", feedUrl);
		    	Uri chURI = cr.insert(ChannelTable.CONTENT_URI, vals);
		    	
		    	String currDate = DateUtils.getCurrentDate();
		    	
		        boolean bNeedUpdate = false;
		        Cursor cursor = cr.query(chURI, null, null, null, null);
			    if (cursor != null && cursor.moveToFirst()) {
			    	// The channel id is the last path segment of the URI the insert returned.
			    	channelId = ContentUris.parseId(chURI);
			    	if(!bForce) {
			            // if feed is 5 mins old then update
			    		
			    		String date = cursor.getString(cursor.getColumnIndexOrThrow("last_update"));
			    		if(date == null || date.equals(""))
			    			bNeedUpdate = true;
			    		else {
		            		// A stored date is stale once five minutes have passed: last_update
		            		// 10:00 gives 10:05, so at 10:07 compareTo is negative and an update
		            		// runs, while at 10:03 it does not.
		            		Date nextUpdate = DateUtils.parseDate(date);
		            		if(nextUpdate != null) {
		            			Calendar c = Calendar.getInstance();
            			        c.setTime(nextUpdate); 
            			        c.add(Calendar.MINUTE, 5);
		            			nextUpdate = c.getTime();
		            			// Stays -1 if the current date cannot be parsed, which counts as
		            			// stale and triggers an update.
		            			int result = -1;
		            			Date curr = DateUtils.parseDate(currDate);
		            			if(nextUpdate != null && curr != null)
		            				result = nextUpdate.compareTo(curr);
		            			bNeedUpdate = (result < 0);
		            		}
		            		else
		            			bNeedUpdate = true;
			    		}
			    	}
			    	else
			    		bNeedUpdate = true;
	            	cursor.close();
	            	cursor = null;
			    }
			    else
			    	bNeedUpdate = false;
			    if(bNeedUpdate) {
			    	// not recently refreshed so refresh now
	            	if(!bForce)
	            		clearFeed();
			        IntentFilter filter = new 
			            IntentFilter("net.mivorio.dev421413.app557013.intent.action.FEED_PROCESSED");
			        filter.addCategory(Intent.CATEGORY_DEFAULT);
			        responseReceiver = new YouTubeResponseReceiver(this);
			        registerReceiver(responseReceiver, filter);
			
			        	// clear feed timestamp
			        	ContentValues vals2 = new ContentValues();
			        	// Blanking the timestamp means that if no processed broadcast comes to
			        	// restamp it, the next check sees it empty and refreshes again.
			        	vals2.put("last_update", "");
			    		cr.update(ChannelTable.CONTENT_URI, vals2, "_id=?", new String[]{"" + channelId});

			    		Intent intent;
			            intent = new Intent(this, YouTubeService.class);
			            intent.putExtra("URL", feedUrl);
			    		intent.putExtra("CHANNEL_ID", channelId);
			            intent.putExtra("REMOVE_ITEMS_NOT_IN_FEED", false);
			            startService(intent);
			    }
			    else
			    	unregisterResponseReceiver();
		    }
		}
    }
    
	protected abstract VideoCursorAdapter getAdapter();

	protected abstract void setAdapter(VideoCursorAdapter adapter);

	abstract protected int getItemLayout();
	
	protected abstract ListView getListView();

	protected abstract void onFeedLoaded();

	abstract protected void clearFeed();

	abstract protected boolean showHomeAsUp();

	protected final void unregisterResponseReceiver() {
    	if(responseReceiver != null) {
        	// Nulling the field after unregistering keeps a second call from unregistering the
        	// same receiver twice, which Android rejects.
        	unregisterReceiver(responseReceiver);
        	responseReceiver = null;
    	}
	}

	/**
	 * The spinner replaces the refresh item's view; without a menu yet, the request is kept in
	 * progressPending.
	 */
	protected final void showProgress() {
        if(refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
			progressPending = false;
        }
        else
        	progressPending = true;
	}

	protected final void hideProgress() {
		if(refreshItem != null) {
			refreshItem.setActionView(null);
		}
		
		// Runs on every hide, including the one in onPause, so subclasses hear of it even when no
		// feed finished.
		onFeedLoaded();
			
		progressPending = false;
	}

	@Override 
	public void onBackPressed() {
		ActivityTransitionController.onActivityBackPressed(this);
		super.onBackPressed();
	} 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	feedUrl = getFeedUrl();

    	// Computed only on the first onCreate of this instance.
    	if(actionBarStyle == -1)
    		actionBarStyle = ActionBarHelper.getActionBarStyle(this);
		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			ActionBarHelper.configureActionBar(actionBar, false, showHomeAsUp());
	        ActionBarHelper.setActionBarStyle(this, actionBar, actionBarStyle);
		}

    	registerStartReceiver();
    	// Runs before loadFeeds so channelId is set when the video query is built.
    	updateFeed(false);
    	if(feedUrl != null && !feedUrl.equals("")) {
	    	loadFeeds();
	        setAdapter(new VideoCursorAdapter(this, cursor, getListView(), getItemLayout()));
    	}

    	ActivityTransitionController.initContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout));
    	
    	SessionHelper.init(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
		// Dialog id 0 is built by DialogFactory; other ids go to the platform default.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBarHelper.inflateOptionsMenu(getSupportMenuInflater(), menu);

		refreshItem = menu.findItem(R.id.refresh);
		if(progressPending)
			showProgress();
        
		return super.onCreateOptionsMenu(menu);
	}
  
	@Override
	protected void onDestroy() {
		ActivityTransitionController.onActivityDestroy(this);
		super.onDestroy();
	}

 	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch(item.getItemId()) {
		case R.id.refresh:
	        // Forced refresh skips the five-minute check but still waits for any refresh in
	        // flight.
	        updateFeed(true);
			break;
		default:
			// Reports unhandled only when neither the helper nor the superclass consumed the item.
			if(!ActionBarHelper.handleOptionsItem(this, item) && !super.onOptionsItemSelected(item))
				handled = false;
			break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		ActivityTransitionController.onActivityPause(this);
		super.onPause();
		
        if(startReceiver != null) {
			unregisterReceiver(startReceiver);
			startReceiver = null;
        }
		unregisterResponseReceiver();
        hideProgress();
        // Stops any fetch in progress; onResume re-registers and checks freshness again.
        stopService(new Intent(this, YouTubeService.class));
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ActivityTransitionController.onActivityResume(this);
		
        registerStartReceiver();
		updateFeed(false);
	}

	@Override
    protected void onStart() {
    	super.onStart();
		ActivityTransitionController.onActivityStart(this);
        ActionBar actionBar = getSupportActionBar();
        ActionBarHelper.updateActionBarStyle(actionBar, actionBarStyle);
	}

	@Override
	protected void onStop() {
		super.onStop();
	    ActivityTransitionController.onActivityStop(this);		
	}

	public static class YouTubeResponseReceiver extends BroadcastReceiver
	{

	    public YouTubeResponseReceiver(YouTubeActivityBase act)
	    {
	        super();
	        activity = act;
	    }

	    @Override
	    public void onReceive(Context context, Intent intent)
	    {
	        String url;
	        boolean starting;
	        url = intent.getStringExtra("URL");
	        starting = intent.getBooleanExtra("STARTING", false);
	        if(intent.getAction().equals("net.mivorio.dev421413.app557013.intent.action.FEED_STARTING"))
	        {
	            activity.showProgress();
	        } else
	        if(url != null && url.equals(activity.feedUrl))
	        {
	            // A STARTING flag only turns the spinner on; the list is reloaded only on the
	            // final broadcast.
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
	                // The adapter takes the new cursor that loadFeeds just queried.
	                adapter.changeCursor(activity.cursor);
	                adapter.notifyDataSetChanged();
	            }
	            // Unregistering before stamping the time lets the next updateFeed call start a new
	            // refresh.
	            activity.unregisterResponseReceiver();
	            String currDate = DateUtils.getCurrentDate();
	            ContentResolver cr = activity.getContentResolver();
	            ContentValues vals = new ContentValues();
	            // Stamping now restarts the five-minute window checked in updateFeed.
	            vals.put("last_update", currDate);
	            cr.update(ChannelTable.CONTENT_URI, vals, "_id=?", new String[] {
	                "" + activity.channelId
	            });
	        }
	    }

	    final YouTubeActivityBase activity;
	}

	public static class YouTubeStartReceiver extends BroadcastReceiver
	{

	    public YouTubeStartReceiver(YouTubeActivityBase act)
	    {
	        super();
	        activity = act;
	    }

	    @Override
	    public void onReceive(Context context, Intent intent)
	    {
	        // The URL must match this screen's feed; others are ignored.
	        String url = intent.getStringExtra("URL");
	        // URL must match this screen's feed; others are ignored.
	        if(url != null && url.equals(activity.feedUrl))
	            activity.showProgress();
	    }

	    final YouTubeActivityBase activity;
	}
}
