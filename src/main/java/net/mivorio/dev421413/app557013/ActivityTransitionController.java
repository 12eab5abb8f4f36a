package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The one place every screen reports its lifecycle to: it shows the banner in the screen's
 * content layout, passes the lifecycle on to the ad networks and runs transitions between screens.
 */
public final class ActivityTransitionController {
    /**
     * One manager shared by all screens, so fallback state carries from screen to screen until
     * prepare resets it.
     */
    private static final WeightedAdNetworkManager adNetworks = new WeightedAdNetworkManager();

    public static void initContentLayout(Activity activity, LinearLayout layout) {
        // null means no network is available; the layout then stays without a banner.
        SlideInPanel network = adNetworks.selectNetwork();
        if (network != null) {
            network.show(activity, layout, AdPlacement.DOWN);
        }
    }

    /**
     * Restarts the banner fallback chain for the next screen.
     */
    public static void prepare() {
        adNetworks.resetFallback();
    }

    public static void run(Activity activity, Runnable action) {
        // The transition applies to the startActivity or finish the action makes, so it must
        // follow that action.
        action.run();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void onActivityStart(Activity activity) {
        WeightedAdNetworkManager.startAll(activity);
    }

    public static void onActivityPause(Activity activity) {
        WeightedAdNetworkManager.pauseAll(activity);
    }

    public static void onActivityDestroy(Activity activity) {
        WeightedAdNetworkManager.destroyAll(activity);
    }

    public static void onActivityResume(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    public static void onActivityBackPressed(Activity activity) {
    }
}
