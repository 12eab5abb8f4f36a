/*
 * Fits its own pieces into GalleryActivity. createAdapter builds a Gallery78163PhotoAdapter and
 * keeps it, getCachedFragment asks that adapter for the page at an index, and
 * createWallpaperReceiver returns a new Gallery78163WallpaperReceiver.
 */
package net.mivorio.dev421413.app557013;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

/**
 * Gallery 78163: its photos through Gallery78163PhotoAdapter, its wallpaper broadcast through Gallery78163WallpaperReceiver.
 */
public final class Gallery78163 extends GalleryActivity {
    private Gallery78163PhotoAdapter adapter;

    @Override
    protected PagerAdapter createAdapter(FragmentManager fm) {
        adapter = new Gallery78163PhotoAdapter(this, fm);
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
        return new Gallery78163WallpaperReceiver(this, (byte) 0);
    }
}
