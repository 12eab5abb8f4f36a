/*
 * Binds video rows from a cursor into inflated item views. On a tap, it reads the row's video_id
 * and opens that video's watch page through ActivityLauncher. The constructor attaches the adapter
 * to the given list as both its adapter and its click listener, so building it is all a caller
 * needs to do.
 */
package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the videos of a cursor; a tap opens the video's page.
 */
public final class VideoCursorAdapter extends CursorAdapter implements AdapterView.OnItemClickListener {
    private final int itemLayout;

    public VideoCursorAdapter(Context context, Cursor cursor, ListView listView, int itemLayout) {
        // false turns off auto-requery, so new data must come in through a new cursor.
        super(context, cursor, false);
        this.itemLayout = itemLayout;
        listView.setAdapter(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(itemLayout, parent, false);
    }

    /**
     * Columns are looked up by name on every bind, and a missing column throws
     * IllegalArgumentException.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.video_title)).setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        ((TextView) view.findViewById(R.id.video_description)).setText(cursor.getString(cursor.getColumnIndexOrThrow("description")));
        ((TextView) view.findViewById(R.id.video_date)).setText(cursor.getString(cursor.getColumnIndexOrThrow("pubdate")));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // CursorAdapter returns its cursor moved to that position.
        Cursor cursor = (Cursor) getItem(position);
        String videoId = cursor.getString(cursor.getColumnIndexOrThrow("video_id"));
        // The list's context must be an Activity for this cast to succeed.
        ActivityLauncher.startIntent((android.app.Activity) parent.getContext(),
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
    }
}
