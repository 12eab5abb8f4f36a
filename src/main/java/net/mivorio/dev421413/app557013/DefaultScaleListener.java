/*
 * ScaleListener that accepts every scale event by always returning true.
 */
package net.mivorio.dev421413.app557013;

public class DefaultScaleListener implements ScaleListener {
  @Override
  public boolean onScale(TwoFingerGestureDetector detector) {
    return true;
  }
}
