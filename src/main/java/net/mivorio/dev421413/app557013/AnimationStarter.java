/*
 * Runnable that starts an animation on a view at a later point, for example after being posted. It
 * holds the view weakly so a pending run does not keep the view alive. It does nothing if the view
 * has been collected, the animation is null, or the view is GONE.
 */
package net.mivorio.dev421413.app557013;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View view, Animation animation) {
        super();
        this.viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = this.viewRef.get();
        Animation animation = this.animation;
        if(view == null || (animation == null) || view.getVisibility() == View.GONE) {
            return;
        }

        view.startAnimation(animation);
    }
}
