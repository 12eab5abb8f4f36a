/*
 * Tracks two-pointer touch state for a ScaleListener. updateFromEvent keeps its own copy of each
 * incoming event and moves the older copy to previousEvent. From both events it derives the
 * pointer-1-minus-pointer-0 span vectors, their midpoint focus, the elapsed time and the summed
 * pressures. getCurrentSpan and getPreviousSpan turn the span vectors into lengths lazily, with -1
 * meaning not yet computed. reset recycles both stored copies and clears ready and
 * gestureInProgress. Every event handled needs at least two pointers, and updateFromEvent reads
 * the stored copy as the previous event, so one must already be held.
 */
package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector {
  float focusX;
  float focusY;
  float spanDelta;
  MotionEvent currentEvent;
  boolean ready;
  long timeDelta;
  boolean gestureInProgress;
  float edgeSlop;
  float lastFocusX;
  float lastFocusY;
  float pressureSum;
  float prevPressureSum;
  Context context;
  ScaleListener listener;

  private MotionEvent previousEvent;
  private float previousSpanX;
  private float previousSpanY;
  private float currentSpanX;
  private float currentSpanY;
  private float currentSpan;
  private float previousSpan;

  /**
   * Constructs a TwoFingerGestureDetector given a
   * {@link ScaleListener}. Default gesture thresholds
   * will be used.
   * @param context the application's context
   * @param listener the listener invoked for all the callbacks
   */
  public TwoFingerGestureDetector(Context context, ScaleListener listener) {
    final ViewConfiguration config = ViewConfiguration.get(context);
    this.context = context;
    this.listener = listener;
    this.edgeSlop = config.getScaledEdgeSlop();
  }

  static float getSpanX(MotionEvent ev) {
    return ev.getX() - ev.getRawX() + ev.getX(1);
  }

  static float getSpanY(MotionEvent ev) {
    return ev.getY() - ev.getRawY() + ev.getY(1);
  }

  final void reset() {
    if (this.currentEvent != null) {
      this.currentEvent.recycle();
      this.currentEvent = null;
    }
    if (this.previousEvent != null) {
      this.previousEvent.recycle();
      this.previousEvent = null;
    }
    this.ready = false;
    this.gestureInProgress = false;
  }

  /**
   * Returns the distance between the two pointers of the current event.
   */
  public final float getCurrentSpan() {
    // Example: a span vector of (3, 4) gives 5, cached until updateFromEvent resets it to -1. A
    // real length is never negative, so -1 cannot collide with one.
    if (this.currentSpan == -1) {
      final float cssx = this.currentSpanX;
      final float cssy = this.currentSpanY;
      this.currentSpan = (float) Math.sqrt(cssx * cssx + cssy * cssy);
    }
    return this.currentSpan;
  }

  public final float getPreviousSpan() {
    if (this.previousSpan == -1) {
      final float pssx = this.previousSpanX;
      final float pssy = this.previousSpanY;
      this.previousSpan = (float) Math.sqrt(pssx * pssx + pssy * pssy);
    }
    return this.previousSpan;
  }

  final void updateFromEvent(MotionEvent currentEvent) {
    // This object obtained the old previous copy, so it recycles that copy before losing the
    // reference.
    if (this.previousEvent != null)
      this.previousEvent.recycle();

    // The stored event becomes the previous one; the incoming event is copied because the caller
    // may recycle it.
    this.previousEvent = this.currentEvent;
    this.currentEvent = MotionEvent.obtain(currentEvent);

    this.currentSpan = -1;
    this.previousSpan = -1;
    this.spanDelta = -1;

    // Previous values
    final MotionEvent prev = this.previousEvent;

    final float px0 = prev.getX(0);
    final float py0 = prev.getY(0);
    final float px1 = prev.getX(1);
    final float py1 = prev.getY(1);

    // Current values
    final MotionEvent curr = currentEvent;

    final float cx0 = curr.getX(0);
    final float cy0 = curr.getY(0);
    final float cx1 = curr.getX(1);
    final float cy1 = curr.getY(1);

    final float csx = cx1 - cx0;
    final float csy = cy1 - cy0;
    this.previousSpanX = px1 - px0;
    this.previousSpanY = py1 - py0;
    this.currentSpanX = csx;
    this.currentSpanY = csy;
    // The focus is the midpoint: pointers at (100, 200) and (300, 600) give a span of (200, 400)
    // and a focus of (200, 400).
    this.focusX = cx0 + csx * .5f;
    this.focusY = cy0 + csy * .5f;
    // Milliseconds between the two events' timestamps.
    this.timeDelta = currentEvent.getEventTime() - prev.getEventTime();
    this.pressureSum = currentEvent.getPressure(0) + currentEvent.getPressure(1);
    this.prevPressureSum = prev.getPressure(0) + prev.getPressure(1);
  }
}
