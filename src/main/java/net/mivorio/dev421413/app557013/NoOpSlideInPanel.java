/*
 * SlideInPanel that never displays anything: show returns false at once without touching the
 * container, and shouldShow, prepareView and getLayoutId report nothing to show.
 */
package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpSlideInPanel extends SlideInPanel {
  @Override
  protected final boolean prepareView(Activity a, View v) { return false; }
  @Override
  protected final int getLayoutId() { return 0; }
  @Override
  protected final boolean shouldShow() { return false; }
  @Override
  public final boolean show(Activity a, ViewGroup v, AdPlacement placement) { return false; }
}
