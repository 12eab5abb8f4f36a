/*
 * Runs each request on the IntentService worker. It reads the URL, channel id and removal flag
 * from the intent, downloads and parses the feed, and writes its entries for that channel through
 * the ContentResolver. FEED_STARTING goes out before the work and FEED_PROCESSED from a finally
 * block. Listeners therefore see the end after success, after a swallowed IO or XML error, and
 * even when another exception escapes.
 */
package net.mivorio.dev421413.app557013;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Downloads a channel's Atom feed and stores its entries in the video table. Announces the start
 * with FEED_STARTING and the end with FEED_PROCESSED, which is sent even when the download fails.
 */
public class YouTubeService extends IntentService {
    static final String FEED_STARTING = "net.mivorio.dev421413.app557013.intent.action.FEED_STARTING";
    static final String FEED_PROCESSED = "net.mivorio.dev421413.app557013.intent.action.FEED_PROCESSED";

    public YouTubeService() {
        super("YouTubeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("URL");
        // The channel id is -1 when the extra is absent, and that value is still used as the
        // channel key.
        long channelId = intent.getLongExtra("CHANNEL_ID", -1);
        boolean removeOld = intent.getBooleanExtra("REMOVE_ITEMS_NOT_IN_FEED", false);
        sendBroadcast(new Intent(FEED_STARTING).putExtra("URL", url));
        try {
            // Parsing completes before any row is written, so a download or parse failure leaves
            // the table untouched.
            store(channelId, download(url), removeOld);
        } catch (IOException e) {
        } catch (XmlPullParserException e) {
        } finally {
            sendBroadcast(new Intent(FEED_PROCESSED).putExtra("URL", url).putExtra("STARTING", false));
        }
    }

    /**
     * The stream and the connection are closed in finally blocks whether parsing succeeds or
     * throws.
     */
    private static List<ContentValues> download(String url) throws IOException, XmlPullParserException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            try {
                return parse(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * One row per Atom entry: video id, title, description, published and thumbnail.
     */
    static List<ContentValues> parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // With namespaces on, getName returns local names, so prefixed tags match the plain names
        // below.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        List<ContentValues> entries = new ArrayList<ContentValues>();
        ContentValues entry = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            // An entry without a video id is dropped, and entry is cleared so that tags between
            // entries are ignored.
            if (event == XmlPullParser.END_TAG && "entry".equals(name) && entry != null) {
                if (entry.containsKey("video_id")) {
                    entries.add(entry);
                }
                entry = null;
            } else if (event == XmlPullParser.START_TAG && "entry".equals(name)) {
                entry = new ContentValues();
            } else if (event == XmlPullParser.START_TAG && entry != null) {
                if ("thumbnail".equals(name)) {
                    // The thumbnail URL comes from the tag's url attribute, not its text.
                    entry.put("thumb", parser.getAttributeValue(null, "url"));
                } else if ("videoId".equals(name)) {
                    entry.put("video_id", parser.nextText());
                } else if (("title".equals(name) || "description".equals(name)) && !entry.containsKey(name)) {
                    entry.put(name, parser.nextText());
                } else if ("published".equals(name)) {
                    entry.put("pubdate", toStoredDate(parser.nextText()));
                }
            }
        }
        return entries;
    }

    private static String toStoredDate(String published) {
        try {
            // The published text is converted to DateUtils.PATTERN through cached formats.
            Date date = DateFormatCache.getFormat("yyyy-MM-dd'T'HH:mm:ssXXX", false).parse(published);
            return DateFormatCache.getFormat(DateUtils.PATTERN, false).format(date);
        } catch (ParseException e) {
            // Text that cannot be parsed is stored as received.
            return published;
        }
    }

    /**
     * An entry whose video id the channel already has updates that row.
     */
    private void store(long channelId, List<ContentValues> entries, boolean removeOld) {
        ContentResolver cr = getContentResolver();
        String channel = Long.toString(channelId);
        List<String> ids = new ArrayList<String>();
        for (ContentValues entry : entries) {
            String videoId = entry.getAsString("video_id");
            ids.add(videoId);
            entry.put("channel_id", channelId);
            String[] args = new String[] {channel, videoId};
            Cursor c = cr.query(VideoTable.CONTENT_URI, new String[] {"_id"}, "channel_id=? AND video_id=?", args, null);
            // A null cursor counts as no existing row.
            boolean exists = c != null && c.moveToFirst();
            if (c != null) {
                c.close();
            }
            if (exists) {
                cr.update(VideoTable.CONTENT_URI, entry, "channel_id=? AND video_id=?", args);
            } else {
                cr.insert(VideoTable.CONTENT_URI, entry);
            }
        }
        if (removeOld) {
            // One placeholder is built per stored id, for example "?,?,?" for three.
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                placeholders.append(i == 0 ? "?" : ",?");
            }
            // The channel id goes first so it binds the leading channel_id placeholder, followed
            // by the ids in feed order.
            ids.add(0, channel);
            cr.delete(VideoTable.CONTENT_URI, "channel_id=? AND video_id NOT IN (" + placeholders + ")",
                    ids.toArray(new String[ids.size()]));
        }
    }
}
