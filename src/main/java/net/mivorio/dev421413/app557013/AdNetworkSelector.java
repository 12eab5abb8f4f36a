package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.view.View;

/**
 * Picks the network to show, and the next one when a network fails.
 */
public interface AdNetworkSelector {
    /**
     * ActivityTransitionController.prepare calls this to restart the chain for each new screen.
     */
    void resetFallback();

    void tryNextFallbackNetwork(Activity activity, View container);
}
