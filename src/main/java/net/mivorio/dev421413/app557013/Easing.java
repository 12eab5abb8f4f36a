package net.mivorio.dev421413.app557013;

public final class Easing {
  /**
   * Cubic ease-out of a value starting at 0.
   *
   * @param t    Current time (in frames or seconds).
   * @param c    Change in value.
   * @param d    Duration (total number of frames or seconds).
   * @return     The correct value.
   */
  public static float easeOutCubic(float t, float c, float d) {
    // Normalises t to t/d - 1, so t = 0 gives -1 and t = d gives 0.
    t = t / d - 1;
    // At t = 0 this returns 0 and at t = d it returns c; halfway (t/d = 0.5) gives c * 0.875, so
    // most of the change happens early.
    return c * (t * (t * t) + 1) + 0;
  }
}
