/*
 * Robolectric tests of the ad banner. They cover which network is picked, that the screens add its
 * banner, the auto-hide preference and its timing, the fallback chain after failed loads, and how
 * the lifecycle reaches the network's AdView. Each test builds a real activity through
 * Robolectric.buildActivity and moves the main looper's clock forward with idleFor to run delayed
 * work.
 */
package net.mivorio.dev421413.app557013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The banner is taken as the last child of the screen's contentLayout.
     */
    private static View banner(android.app.Activity screen) {
        LinearLayout content = (LinearLayout) screen.findViewById(R.id.contentLayout);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * auto_hide_ads is written with commit, so it is stored before the activity under test is
     * built.
     */
    private static void autoHide(boolean on) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("auto_hide_ads", on).commit();
    }

    @Test
    public void screensShowThePickedBannerAtTheBottom() throws Exception {
        for (Class<? extends android.app.Activity> screen : new Class[] {Dashboard.class, Gallery78167.class, YouTubeActivity.class}) {
            View banner = banner(Robolectric.buildActivity(screen).setup().get());
            // The banner's id is expected to equal the admob_banner layout id.
            assertEquals(R.layout.admob_banner, banner.getId());
            assertTrue(banner.findViewById(R.id.adView) instanceof AdView);
        }
    }

    @Test
    public void bannerSlidesAwayAfterTheDelayWhenSet() throws Exception {
        autoHide(true);
        Dashboard screen = Robolectric.buildActivity(Dashboard.class).setup().get();
        View banner = banner(screen);
        // At 19 seconds the banner is still shown, and 2 more seconds pass the hide delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(View.VISIBLE, banner.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Each frame lays out and draws the decor view and advances 50 ms, for up to 40 frames or
        // 2 seconds, so that draw-driven animation can finish.
        for (int frame = 0; frame < 40 && banner.getVisibility() != View.GONE; frame++) {
            Screens.layout(screen.getWindow().getDecorView());
            screen.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bannerStaysWhenAutoHideIsOff() throws Exception {
        autoHide(false);
        Dashboard screen = Robolectric.buildActivity(Dashboard.class).setup().get();
        // This is well past the point where auto-hide acted in the previous test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, banner(screen).getVisibility());
    }

    @Test
    public void failedLoadWalksTheFallbackChainAndStops() throws Exception {
        // fallbackIndex is read by reflection as a static field, hence getInt(null).
        Field index = WeightedAdNetworkManager.class.getDeclaredField("fallbackIndex");
        index.setAccessible(true);
        Dashboard screen = Robolectric.buildActivity(Dashboard.class).setup().get();
        // The first failure falls back to AdMob's own slot (1); its second failure finds no
        // further network, and the chain rests past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, index.getInt(null));
        // An idle looper means no further retry is queued.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(View.VISIBLE, banner(screen).getVisibility());

        ActivityTransitionController.prepare();
        // prepare resets the chain to its start.
        assertEquals(0, index.getInt(null));
    }

    @Test
    public void lifecycleReachesTheCreatedNetwork() throws Exception {
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
        // A fresh manager still returns the network the screen created, so one instance serves
        // both.
        AdMobNetwork network = (AdMobNetwork) new WeightedAdNetworkManager().selectNetwork();
        assertSame(banner(controller.get()).findViewById(R.id.adView), network.adView);
        controller.pause().stop();
        // pause and stop keep the AdView, and only destroy clears it.
        assertNotNull(network.adView);
        controller.destroy();
        assertNull(network.adView);
    }

    @Test
    public void selectNetworkGivesTheWholeSplitToTheOneEnabledNetwork() {
        WeightedAdNetworkManager manager = new WeightedAdNetworkManager();
        SlideInPanel first = manager.selectNetwork();
        assertTrue(first instanceof AdMobNetwork);
        // A hundred further picks all return that same instance.
        for (int i = 0; i < 100; i++) {
            assertSame(first, manager.selectNetwork());
        }
        // The picked network's host is the manager that picked it.
        assertSame(manager, first.host);
    }
}
