package net.mivorio.dev421413.app557013;

/**
 * The listener for receiving notifications when two-finger gestures occur.
 */
public interface ScaleListener {
  /**
   * Responds to scaling events for a gesture in progress. Reported by
   * pointer motion.
   *
   * @param detector The detector reporting the event - use this to
   * retrieve extended info about event state.
   */
  boolean onScale(TwoFingerGestureDetector detector);
}
