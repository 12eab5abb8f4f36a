/*
 * Animation listener that hides a view by setting it to GONE when the animation ends. The view is
 * held only through a weak reference, so the listener does not keep it alive. If the view has been
 * collected by then, the end callback does nothing.
 */
package net.mivorio.dev421413.app557013;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEndListener implements Animation.AnimationListener {
    final int hiddenVisibility;
    final WeakReference<View> viewRef;

    public HideOnAnimationEndListener(View view) {
        viewRef = new WeakReference<>(view);
        hiddenVisibility = View.GONE;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = viewRef.get();
        if (view != null) {
            view.setVisibility(hiddenVisibility);
        }
    }
}
