package net.mivorio.dev421413.app557013;

import android.net.Uri;

/**
 * channel(_id, title, link unique, last_update): one row per feed.
 */
public final class ChannelTable {
    static final String NAME = "channel";
    /**
     * Appending /<id> addresses one row, which FeedProvider matches separately.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + FeedProvider.AUTHORITY + "/" + NAME);
}
