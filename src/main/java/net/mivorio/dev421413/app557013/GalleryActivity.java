/*
 * onCreate asks the subclass for its wallpaper receiver and then its adapter, once each. Most
 * actions work on currentPhoto, the cached fragment at the pager's current item. Page changes and
 * photo loads invalidate the menu, and onPrepareOptionsMenu then shows Share only when the
 * provider's checker allows it and rebuilds its intent from the photo's title and caption. Setting
 * the wallpaper streams the photo's asset to WallpaperManager and keeps the receiver registered
 * until onWallpaperSet.
 */
package net.mivorio.dev421413.app557013;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * The one code base of the photo galleries: a pager of PhotoViewerFragments with a title and
 * caption overlay, Set as wallpaper and Share. Each gallery hands over its own adapter and
 * wallpaper receiver.
 */
public abstract class GalleryActivity extends SherlockFragmentActivity implements ShareEligibility, ViewPager.OnPageChangeListener {
    /**
     * Whether the title and caption overlay shows; it is kept across recreation through the saved
     * state and defaults to true.
     */
    boolean overlayVisible = true;
    /** How photos fit the viewer: PhotoViewerFragment.FIT or FILL. */
    int viewerMode = PhotoViewerFragment.FIT;
    /**
     * True from the start of setWallpaper until onWallpaperSet, which is the time
     * wallpaperReceiver is registered; it blocks a second request.
     */
    boolean settingWallpaper;
    ImageLoader imageLoader;
    private ViewPager pager;
    private BroadcastReceiver wallpaperReceiver;
    /**
     * Set in onCreateOptionsMenu; onPrepareOptionsMenu reads it, so the menu must be created
     * first.
     */
    ShareActionProvider shareProvider;

    protected abstract PagerAdapter createAdapter(FragmentManager fm);

    protected abstract Fragment getCachedFragment(int index);

    protected abstract BroadcastReceiver createWallpaperReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            overlayVisible = savedInstanceState.getBoolean("overlayVisible", true);
        }
        setContentView(R.layout.gallery);
        imageLoader = ImageLoader.create(this);
        // Created once here, but registered only while a wallpaper request runs.
        wallpaperReceiver = createWallpaperReceiver();
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(createAdapter(getSupportFragmentManager()));
        pager.setOnPageChangeListener(this);
        // Up appears only when the manifest names a parent screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(ActionBarHelper.findParent(this) != null);
        ActivityTransitionController.initContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("overlayVisible", overlayVisible);
    }

    final PhotoViewerFragment currentPhoto() {
        // null when the current page is not cached; the cast requires every page the adapter makes
        // to be a PhotoViewerFragment.
        return (PhotoViewerFragment) getCachedFragment(pager.getCurrentItem());
    }

    @Override
    public boolean isEligible() {
        PhotoViewerFragment photo = currentPhoto();
        // Share is allowed only once the current page exists and has its photo loaded.
        return photo != null && photo.isPhotoLoaded();
    }

    /**
     * A tap on a photo: shows or hides the overlay on every page the adapter holds.
     */
    final void toggleOverlay() {
        overlayVisible = !overlayVisible;
        // Pages the adapter counts but has not cached are skipped.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            PhotoViewerFragment page = (PhotoViewerFragment) getCachedFragment(i);
            if (page != null) {
                page.setPanelVisible(overlayVisible, true);
            }
        }
    }

    final void onPhotoLoaded() {
        // Re-runs onPrepareOptionsMenu so that Share visibility and its intent follow the loaded
        // photo.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onPageSelected(int position) {
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.gallery, menu);
        shareProvider = (ShareActionProvider) menu.findItem(R.id.share).getActionProvider();
        // The same key is passed to ShareIntentBuilder.get in onPrepareOptionsMenu.
        shareProvider.modelKey = getClass().getName();
        shareProvider.eligibility = this;
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean visible = shareProvider.visibilityChecker.isVisible();
        menu.findItem(R.id.share).setVisible(visible);
        if (visible) {
            // When visible is true, currentPhoto must be non-null, because its title and caption
            // are read directly.
            PhotoViewerFragment photo = currentPhoto();
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, photo.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, photo.getTitle() + "\n" + photo.getCaption());
            ShareIntentBuilder.get(this, shareProvider.modelKey).setIntent(share);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.set_wallpaper) {
            setWallpaper();
            return true;
        }
        // Home goes up through ActionBarHelper; anything it does not handle goes to super.
        return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * Hands the current photo to the WallpaperManager; the receiver reports when the system has
     * set it.
     */
    final void setWallpaper() {
        PhotoViewerFragment photo = currentPhoto();
        // With no current photo, or with a request already running, nothing happens.
        if (photo == null || settingWallpaper) {
            return;
        }
        settingWallpaper = true;
        // Registered before setStream so the change broadcast cannot arrive before the receiver
        // listens.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
        try {
            InputStream in = getAssets().open(photo.getPath());
            try {
                WallpaperManager.getInstance(this).setStream(in);
            } finally {
                // Closed whether setStream succeeds or throws.
                in.close();
            }
        } catch (IOException e) {
            // An IOException from opening or writing ends the request here, which resets the flag
            // and unregisters the receiver.
            onWallpaperSet();
        }
    }

    final void onWallpaperSet() {
        // Must follow exactly one registerReceiver; a second unregister of the same receiver
        // throws IllegalArgumentException.
        settingWallpaper = false;
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityTransitionController.onActivityStart(this);
    }

    @Override
    protected void onPause() {
        ActivityTransitionController.onActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ActivityTransitionController.onActivityDestroy(this);
        // A request still waiting at destroy has its receiver unregistered so that the receiver
        // does not outlive the activity.
        if (settingWallpaper) {
            onWallpaperSet();
        }
        super.onDestroy();
    }
}
