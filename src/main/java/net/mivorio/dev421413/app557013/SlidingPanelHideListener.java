/*
 * Animation listener that sets its SlidingPanel to GONE when the animation ends. It holds the
 * panel through a strong reference, so the panel stays reachable while the listener is attached.
 */
package net.mivorio.dev421413.app557013;

import android.view.View;
import android.view.animation.Animation;

final class SlidingPanelHideListener implements Animation.AnimationListener {
    final SlidingPanel panel;

    SlidingPanelHideListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        panel.setVisibility(View.GONE);
    }
}
