/*
 * Backs the channel and video tables with one SQLite file. Each table is reachable by a
 * whole-table URI or by a row URI ending in a numeric id. query, update and delete resolve the URI
 * through table, and where and args narrow a row URI to its _id. insert ignores conflicts and, for
 * channels only, looks the row up again by link.
 */
package net.mivorio.dev421413.app557013;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The channel and video tables over SQLite. Inserting a channel whose link is already stored
 * returns that row's URI.
 */
public final class FeedProvider extends ContentProvider {
    static final String AUTHORITY = "net.mivorio.dev421413.app557013.feeds";
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Match codes are even for a table URI and odd for a row URI: 0 and 1 are channel, 2 and 3
        // are video. table, where and args depend on this numbering.
        matcher.addURI(AUTHORITY, ChannelTable.NAME, 0);
        matcher.addURI(AUTHORITY, ChannelTable.NAME + "/#", 1);
        matcher.addURI(AUTHORITY, VideoTable.NAME, 2);
        matcher.addURI(AUTHORITY, VideoTable.NAME + "/#", 3);
    }

    private SQLiteOpenHelper helper;

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Version 1 with an empty onUpgrade, so a higher version number would leave the
            // existing tables unchanged.
            super(context, "feeds.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The UNIQUE link column is what turns a second channel with the same link into an
            // ignored insert.
            db.execSQL("CREATE TABLE channel (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, link TEXT UNIQUE, last_update TEXT)");
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id INTEGER, video_id TEXT, title TEXT, description TEXT, pubdate TEXT, thumb TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        helper = new Helper(getContext());
        return true;
    }

    private static String table(Uri uri) {
        int match = matcher.match(uri);
        // NO_MATCH is -1, so a URI outside the four patterns throws IllegalArgumentException.
        if (match < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return match < 2 ? ChannelTable.NAME : VideoTable.NAME;
    }

    /** A row URI narrows the selection to its _id, a parameter that {@link #args} puts first. */
    private static String where(Uri uri, String selection) {
        if (matcher.match(uri) % 2 == 0) {
            return selection;
        }
        // Example: channel/5 with selection title=? gives _id=? AND (title=?); the parentheses
        // keep an OR in the caller's selection inside the id condition.
        return selection == null ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] args) {
        if (matcher.match(uri) % 2 == 0) {
            return args;
        }
        // Example: channel/7 with args {"x"} gives {"7", "x"}, and with null args just {"7"}.
        String[] all = new String[args == null ? 1 : args.length + 1];
        all[0] = String.valueOf(ContentUris.parseId(uri));
        if (args != null) {
            System.arraycopy(args, 0, all, 1, args.length);
        }
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, where(uri, selection), args(uri, args), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        // With CONFLICT_IGNORE a duplicate link yields -1 instead of an exception.
        long id = db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        if (id == -1 && table.equals(ChannelTable.NAME)) {
            // Looks up the row that already holds this link so that its id is returned; the cursor
            // is closed whether or not a row is found.
            Cursor c = db.query(table, new String[] {"_id"}, "link=?", new String[] {values.getAsString("link")}, null, null, null);
            if (c.moveToFirst()) {
                id = c.getLong(0);
            }
            c.close();
        }
        // null when nothing was inserted or found.
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return helper.getWritableDatabase().delete(table(uri), where(uri, selection), args(uri, args));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return helper.getWritableDatabase().update(table(uri), values, where(uri, selection), args(uri, args));
    }
}
