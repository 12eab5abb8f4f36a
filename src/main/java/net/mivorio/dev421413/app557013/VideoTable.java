package net.mivorio.dev421413.app557013;

import android.net.Uri;

/**
 * video(_id, channel_id, video_id, title, description, pubdate, thumb): the entries of each feed.
 */
public final class VideoTable {
    static final String NAME = "video";
    /**
     * The content URI of the video table under the feed provider's authority.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + FeedProvider.AUTHORITY + "/" + NAME);
}
