/*
 * Animates a header scroll from one offset to another over about 190 ms. It does this by reposting
 * itself to a Handler every 16 ms and setting the interpolated offset on the PullToRefreshBase
 * target each frame. The first run only records the start time. stop() ends the loop by clearing
 * the running flag and removing any pending post.
 */
package net.mivorio.dev421413.app557013;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
    private final Interpolator interpolator;
    private final int endOffset;
    private final Handler handler;
    private boolean running;
    private final int startOffset;
    private long startTime = -1L;
    private int currentScroll = -1;

    final PullToRefreshBase scrollTarget;

    public SmoothScrollRunnable(PullToRefreshBase scrollTarget, Handler handler, int fromY, int toY) {
        this.scrollTarget = scrollTarget;
        running = true;
        this.handler = handler;
        startOffset = fromY;
        endOffset = toY;
        interpolator = new AccelerateDecelerateInterpolator();
    }

    public final void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        long normalizedTime;
        if (startTime == -1L) {
            startTime = System.currentTimeMillis();
        } else {
            // Elapsed time is mapped onto 0..1000 across 190 ms and clamped to that range. For
            // example, 95 ms gives 500, which is 0.5 as input; the ease-in-out curve returns 0.5,
            // so going from 0 to -100 gives distance 50 and a scroll of -50.
            normalizedTime = Math.max(Math.min((1000L * (System.currentTimeMillis() - startTime)) / 190L, 1000L), 0L);
            final float percentageComplete = interpolator.getInterpolation(normalizedTime / 1000.0F);
            int factor = startOffset - endOffset;
            int distance = Math.round(factor * percentageComplete);
            currentScroll = startOffset - distance;
            scrollTarget.setHeaderScroll(currentScroll);
        }
        // Reposts until the last offset set equals the target. Because currentScroll starts at -1,
        // a target of -1 ends the loop right after the first run.
        if (running && endOffset != currentScroll) {
            handler.postDelayed(this, 16L);
        }
    }
}
