/*
 * Drives the photo gallery screens and their helpers: paging photos with their texts, the overlay
 * a tap toggles on every held page and that survives recreation, the wallpaper toast, the share
 * submenu, downsampled decoding and the image loader's cache. Each screen test opens a concrete
 * Gallery subclass through open, which sets it up, lays it out and settles posted and background
 * work before any assertion. Native graphics mode gives real bitmap encoding and decoding, which
 * the size checks depend on.
 */
package net.mivorio.dev421413.app557013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.internal.view.menu.MenuItemImpl;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Takes the controller rather than a built activity so a caller can keep it for recreate; the
     * returned activity has run create, start and resume and has its pages and photos loaded.
     */
    private static GalleryActivity open(ActivityController<? extends GalleryActivity> controller) throws Exception {
        GalleryActivity gallery = controller.setup().get();
        Screens.layout(gallery.getWindow().getDecorView());
        Screens.settle();
        return gallery;
    }

    private static String text(PhotoViewerFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void photosArePagedWithTheirTexts() throws Exception {
        GalleryActivity gallery = open(Robolectric.buildActivity(Gallery78163.class));
        PhotoViewerFragment first = gallery.currentPhoto();
        assertEquals("Gallery78163/gallery_557013_421413_78163/photo1.png", first.getPath());
        assertNotNull(((ImageView) first.getView().findViewById(R.id.photo)).getDrawable());
        assertEquals("Mountains 1", text(first, R.id.photo_title));
        assertEquals(View.VISIBLE, first.getView().findViewById(R.id.overlay).getVisibility());

        ((ViewPager) gallery.findViewById(R.id.pager)).setCurrentItem(1);
        Screens.settle();
        PhotoViewerFragment second = gallery.currentPhoto();
        assertEquals("Mountains 2", text(second, R.id.photo_title));
        assertEquals("The second photo of mountains", text(second, R.id.photo_caption));
        assertTrue(second.isPhotoLoaded());
    }

    @Test
    public void tapTogglesTheOverlayOnEveryHeldPageAndSurvivesRecreation() throws Exception {
        ActivityController<Gallery78162> controller = Robolectric.buildActivity(Gallery78162.class);
        GalleryActivity gallery = open(controller);
        gallery.currentPhoto().getView().findViewById(R.id.photo).performClick();
        // Idling a second runs the main-thread work the tap posts, and the layout after it gives
        // the changed overlays a pass before both held pages are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.layout(gallery.getWindow().getDecorView());
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, gallery.getCachedFragment(i).getView().findViewById(R.id.overlay).getVisibility());
        }

        // recreate builds a new activity from the old one's saved state, so the hidden overlay
        // must come back from that state.
        gallery = controller.recreate().get();
        Screens.settle();
        assertFalse(gallery.overlayVisible);
        assertEquals(View.GONE, gallery.currentPhoto().getView().findViewById(R.id.overlay).getVisibility());

        // A second tap turns the overlay back on, checked on the held page at index 1.
        gallery.currentPhoto().getView().findViewById(R.id.photo).performClick();
        assertEquals(View.VISIBLE, gallery.getCachedFragment(1).getView().findViewById(R.id.overlay).getVisibility());
    }

    @Test
    public void wallpaperToastFollowsTheSystemBroadcastOnlyWhenAsked() throws Exception {
        GalleryActivity gallery = open(Robolectric.buildActivity(Gallery78165.class));
        // A wallpaper change the app did not ask for must show no toast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Screens.settle();
        assertEquals(0, ShadowToast.shownToastCount());

        // The menu handler sets settingWallpaper, so the next broadcast is taken as the app's own.
        assertTrue(shadowOf(gallery).clickMenuItem(R.id.set_wallpaper));
        assertTrue(gallery.settingWallpaper);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Screens.settle();
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.settingWallpaper);

        // The previous broadcast cleared the flag, so this one adds no toast and the count stays
        // at 1.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Screens.settle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void shareItemStartsTheChosenApp() throws Exception {
        // Registers a single activity that takes ACTION_SEND with plain text in the default
        // category, so the share provider finds exactly one target.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, filter);

        GalleryActivity gallery = open(Robolectric.buildActivity(Gallery78169.class));
        // Rebuilding the options menu and settling makes the share item and its provider ready
        // before the provider's visibility is read.
        gallery.supportInvalidateOptionsMenu();
        Screens.settle();
        assertTrue(gallery.shareProvider.visibilityChecker.isVisible());
        SubMenu share = new MenuBuilder(gallery).addSubMenu("Share");
        // The provider fills the submenu from the matching apps, here one item; invoking it starts
        // that app.
        gallery.shareProvider.onPrepareSubMenu(share);
        assertEquals(1, share.size());
        ((MenuItemImpl) share.getItem(0)).invoke();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(mail, started.getComponent());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        // The extra text is the current photo's title and caption joined by a newline.
        assertEquals("Rivers 1\nThe first photo of rivers", started.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sampleSizeBringsLargePhotosWithinTheLimit() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2100, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 2100 x 1000 image comes back at 525 x 250, a quarter of each side, while the 1024 x
        // 600 one below keeps its full width.
        Bitmap decoded = BitmapSampler.decodeSampledBitmap(new ByteArrayInputStream(png.toByteArray()));
        assertEquals(525, decoded.getWidth());
        assertEquals(250, decoded.getHeight());

        png.reset();
        Bitmap.createBitmap(1024, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        assertEquals(1024, BitmapSampler.decodeSampledBitmap(new ByteArrayInputStream(png.toByteArray())).getWidth());
    }

    @Test
    public void imageLoaderReturnsACachedPhotoAtOnce() throws Exception {
        ImageLoader loader = ImageLoader.create(RuntimeEnvironment.getApplication());
        final BitmapDrawable[] delivered = new BitmapDrawable[1];
        BitmapCallback callback = new BitmapCallback() {
            @Override
            public void onBitmapLoaded(BitmapDrawable drawable) {
                delivered[0] = drawable;
            }
        };
        String path = "Gallery78166/gallery_557013_421413_78166/photo2.png";
        // The first load has nothing cached, returns null and delivers later through the callback
        // once settling lets the loader finish; the repeat load returns the cached drawable at
        // once, even with no callback.
        assertNull(loader.load(path, callback));
        Screens.settle();
        assertEquals(240, delivered[0].getBitmap().getWidth());
        assertNotNull(loader.load(path, null));
    }
}
