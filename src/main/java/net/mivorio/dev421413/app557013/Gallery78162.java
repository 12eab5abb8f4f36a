/*
 * Fits its own pieces into GalleryActivity. createAdapter builds a GalleryPagerAdapter and keeps
 * it, getCachedFragment asks that adapter for the page at an index, and createWallpaperReceiver
 * returns a new WallpaperSetReceiver.
 */
package net.mivorio.dev421413.app557013;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

/**
 * Gallery 78162: its photos through GalleryPagerAdapter, its wallpaper broadcast through WallpaperSetReceiver.
 */
public final class Gallery78162 extends GalleryActivity {
    private GalleryPagerAdapter adapter;

    @Override
    protected PagerAdapter createAdapter(FragmentManager fm) {
        adapter = new GalleryPagerAdapter(this, fm);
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
        return new WallpaperSetReceiver(this, (byte) 0);
    }
}
