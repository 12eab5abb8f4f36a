/*
 * Exercises the video feed end to end against a local FeedServer serving a tab-separated file: the
 * screen starts YouTubeService to fetch, the service writes channels and videos through the
 * content provider, and the list shows them. Tests cover when a fetch starts, failure handling,
 * taps, up navigation, channel inserts, the service's update and removal rules, and the rate
 * prompt SessionHelper keeps. Each test gets a new temp file and server, and the feed_url
 * preference points screens at that server.
 */
package net.mivorio.dev421413.app557013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import feedstub.FeedServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    /**
     * Temp file the server reads; writeVideos replaces its contents so the next fetch sees new
     * rows.
     */
    private File data;
    private FeedServer server;
    private ContentResolver resolver;

    @Before
    public void startFeed() throws Exception {
        data = File.createTempFile("videos", ".tsv");
        // Each row is id, title, description and publication time; one time carries an offset and
        // one ends in Z, so both forms are parsed.
        writeVideos("v1\tFirst\tThe first video\t2026-11-02T08:00:00+00:00",
                "v2\tSecond\tThe second video\t2026-11-03T09:30:00Z");
        server = new FeedServer(0, data.toPath());
        // The screen reads the feed address from this preference, so it must be stored before any
        // screen opens.
        setFeedUrl(server.url());
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @After
    public void stopFeed() {
        server.stop();
        data.delete();
    }

    private void writeVideos(String... lines) throws Exception {
        Files.write(data.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    }

    private static void setFeedUrl(String url) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("feed_url", url).commit();
    }

    private static boolean serviceStarted() {
        // peek leaves the intent queued, so a later settle still runs the service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        return started != null && started.getComponent().getClassName().equals(YouTubeService.class.getName());
    }

    private static YouTubeActivity open() throws Exception {
        // No settle here, so a test can see the service was started before it runs.
        YouTubeActivity screen = Robolectric.buildActivity(YouTubeActivity.class).setup().get();
        Screens.layout(screen.getWindow().getDecorView());
        return screen;
    }

    private static ListView list(YouTubeActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.feed_list)).getRefreshableView();
    }

    private String lastUpdate(YouTubeActivity screen) {
        Cursor c = resolver.query(ChannelTable.CONTENT_URI, new String[] {"last_update"}, "_id=?",
                new String[] {Long.toString(screen.channelId)}, null);
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        return value;
    }

    @Test
    public void firstOpenFetchesAndListsThenAFreshFeedIsNotFetchedAgain() throws Exception {
        YouTubeActivity screen = open();
        assertTrue(serviceStarted());
        Screens.settle();
        assertEquals(2, list(screen).getAdapter().getCount());
        // Rows are cursor positions; the stored pubdate is the offset time in the DateUtils text
        // form.
        Cursor first = (Cursor) list(screen).getAdapter().getItem(0);
        assertEquals("First", first.getString(first.getColumnIndexOrThrow("title")));
        assertEquals("2026-11-02 08:00:00", first.getString(first.getColumnIndexOrThrow("pubdate")));
        assertNotNull(DateUtils.parseDate(lastUpdate(screen)));

        // settle already took the started service off the queue and last_update is now recent, so
        // a plain update starts no new fetch.
        screen.updateFeed(false);
        assertFalse(serviceStarted());
    }

    @Test
    public void staleFeedIsFetchedAgain() throws Exception {
        YouTubeActivity screen = open();
        Screens.settle();
        ContentValues old = new ContentValues();
        // Pushing last_update far back makes the same plain update fetch again.
        old.put("last_update", "2026-01-01 00:00:00");
        resolver.update(ChannelTable.CONTENT_URI, old, "_id=?", new String[] {Long.toString(screen.channelId)});
        screen.updateFeed(false);
        assertTrue(serviceStarted());
    }

    @Test
    public void aScreenKeepsItsFeedWhenAnotherFeedScreenWasOpenedMeanwhile() throws Exception {
        ActivityController<YouTubeActivity> first = Robolectric.buildActivity(YouTubeActivity.class).setup().pause();
        long channel = first.get().channelId;
        // The second screen opens while the preference names another address; resuming the first
        // must not switch it to that feed's channel.
        setFeedUrl(server.url() + "?other");
        Robolectric.buildActivity(YouTubeActivity.class).setup().pause();
        first.resume();
        assertEquals(channel, first.get().channelId);
    }

    @Test
    public void refreshMenuAndPullForceAFetch() throws Exception {
        YouTubeActivity screen = open();
        Screens.settle();
        // The file now holds only the third video; the refresh menu fetches although the data is
        // fresh, and the count of 3 shows the two stored rows are kept.
        writeVideos("v3\tThird\tThe third video\t2026-11-04T10:00:00+00:00");
        assertTrue(shadowOf(screen).clickMenuItem(R.id.refresh));
        assertTrue(serviceStarted());
        Screens.settle();
        assertEquals(3, list(screen).getAdapter().getCount());

        PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.feed_list);
        long t = SystemClock.uptimeMillis();
        // A drag from y 60 to 400, 340 pixels down over 150 ms, pulls the list far enough to start
        // a refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 60, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 120, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(pull.isRefreshing());
        assertTrue(serviceStarted());
        Screens.settle();
        assertFalse(pull.isRefreshing());
        // Once the fetch finishes the refresh ends and the list scrolls back to 0.
        assertEquals(0, pull.getScrollY());
    }

    @Test
    public void failedDownloadEndsTheRefreshAndShowsTheEmptyView() throws Exception {
        // Stopping the server first makes the fetch fail; last_update is still written and the
        // empty view shows.
        server.stop();
        YouTubeActivity screen = open();
        Screens.settle();
        assertEquals(0, list(screen).getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
        assertTrue(lastUpdate(screen).length() > 0);
        assertFalse(((PullToRefreshListView) screen.findViewById(R.id.feed_list)).isRefreshing());
    }

    @Test
    public void tapOpensTheVideo() throws Exception {
        YouTubeActivity screen = open();
        Screens.settle();
        // Settling added rows after the first layout, so another pass makes them children before
        // the tap on row 1, the second video, which opens a watch address built from its id.
        Screens.layout(screen.getWindow().getDecorView());
        list(screen).performItemClick(list(screen).getChildAt(1), 1, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.youtube.com/watch?v=v2", opened.getDataString());
    }

    @Test
    public void homeGoesUpToTheDashboard() throws Exception {
        YouTubeActivity screen = open();
        // Up starts Dashboard and finishes this screen.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertEquals(Dashboard.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void channelInsertGivesTheExistingRowForAKnownLink() {
        ContentValues channel = new ContentValues();
        channel.put("title", "a");
        channel.put("link", "http://localhost/a");
        Uri first = resolver.insert(ChannelTable.CONTENT_URI, channel);
        // Inserting a known link returns the existing row's URI rather than a new row; a new link
        // gets a new one.
        Uri again = resolver.insert(ChannelTable.CONTENT_URI, channel);
        assertEquals(first, again);
        channel.put("link", "http://localhost/b");
        assertFalse(first.equals(resolver.insert(ChannelTable.CONTENT_URI, channel)));
    }

    private int videoCount(long channel) {
        Cursor c = resolver.query(VideoTable.CONTENT_URI, null, "channel_id=?", new String[] {Long.toString(channel)}, "video_id");
        int count = c.getCount();
        c.close();
        return count;
    }

    private void runService(boolean removeOld) {
        // Runs the service once, directly, for channel 7 with the given removal flag.
        Intent fetch = new Intent(RuntimeEnvironment.getApplication(), YouTubeService.class)
                .putExtra("URL", server.url()).putExtra("CHANNEL_ID", 7L).putExtra("REMOVE_ITEMS_NOT_IN_FEED", removeOld);
        Robolectric.buildIntentService(YouTubeService.class, fetch).create().handleIntent();
    }

    @Test
    public void serviceUpdatesWithoutDoublingAndRemovesWhatTheFeedDropped() throws Exception {
        runService(false);
        // A second fetch of the same feed updates rows by id instead of adding, so the count stays
        // at 2.
        runService(false);
        assertEquals(2, videoCount(7));

        writeVideos("v2\tSecond, renamed\tThe second video\t2026-11-03T09:30:00Z");
        // With only v2 left in the file, a fetch without removal keeps v1; the fetch with removal
        // drops it and leaves the renamed v2.
        runService(false);
        assertEquals(2, videoCount(7));
        runService(true);
        assertEquals(1, videoCount(7));
        Cursor c = resolver.query(VideoTable.CONTENT_URI, new String[] {"title"}, "channel_id=?", new String[] {"7"}, null);
        c.moveToFirst();
        assertEquals("Second, renamed", c.getString(0));
        c.close();
    }

    @Test
    public void ratePromptShowsAtTheThresholdAndNeverAfterRate() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Five sessions is enough for the Dashboard to show the prompt when it is created.
        prefs.edit().putInt(SessionHelper.SESSIONS, 5).commit();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        // The negative button resets the session count to 0.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertEquals(0, prefs.getInt(SessionHelper.SESSIONS, -1));

        prefs.edit().putInt(SessionHelper.SESSIONS, 5).commit();
        ShadowAlertDialog.reset();
        // ShadowAlertDialog.reset clears the last dialog, so a dialog read after init is a new
        // one.
        SessionHelper.init(dashboard);
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button opens the store page for this app's package.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals("market://details?id=net.mivorio.dev421413.app557013", shadowOf(dashboard).getNextStartedActivity().getDataString());

        ShadowAlertDialog.reset();
        SessionHelper.init(dashboard);
        // After the rate choice, init shows no prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
