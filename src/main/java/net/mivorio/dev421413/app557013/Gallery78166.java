/*
 * Fits its own pieces into GalleryActivity. createAdapter builds a Gallery78166PhotoAdapter and
 * keeps it, getCachedFragment asks that adapter for the page at an index, and
 * createWallpaperReceiver returns a new Gallery78166WallpaperReceiver.
 */
package net.mivorio.dev421413.app557013;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

/**
 * Gallery 78166: its photos through Gallery78166PhotoAdapter, its wallpaper broadcast through Gallery78166WallpaperReceiver.
 */
public final class Gallery78166 extends GalleryActivity {
    private Gallery78166PhotoAdapter adapter;

    @Override
    protected PagerAdapter createAdapter(FragmentManager fm) {
        adapter = new Gallery78166PhotoAdapter(this, fm);
        return adapter;
    }

    @Override
    protected Fragment getCachedFragment(int index) {
        // adapter is set only by createAdapter, which GalleryActivity.onCreate calls; before that,
        // this throws NullPointerException.
        return adapter.getCachedFragment(index);
    }

    @Override
    protected BroadcastReceiver createWallpaperReceiver() {
        return new Gallery78166WallpaperReceiver(this, (byte) 0);
    }
}
