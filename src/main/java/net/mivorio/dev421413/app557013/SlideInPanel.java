/*
 * Base for a panel that show inflates into a container. show asks shouldShow, inflates the
 * subclass's getLayoutId with no parent, lets prepareView fill the view and adds it to the
 * container. For UP or DOWN placement, when ActivityUtils.shouldAutoHide allows, it also posts a
 * 500 ms slide-out to start 20 seconds later. start, pause and destroy forward to the onResume,
 * onPause and onDestroy hooks, which do nothing unless overridden.
 */
package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideInPanel {
  AdNetworkSelector host;
  boolean hidden = false;
  boolean usedAsFallback = false;
  private boolean finished = false;
  
  /**
   * Subclasses must implement.
   */
  protected abstract boolean shouldShow();
  
  /**
   * Subclasses must implement.
   */
  protected abstract boolean prepareView(Activity a, View v);
  protected abstract int getLayoutId();

  
  /**
   * Subclasses can override.  Provides an opportunity to inspect the host activity.
   */
  protected void onAttach(Activity a) {
  }

  
  /**
   * Subclasses can override.
   */
  protected void onPause(Activity a) {
  }

  /**
   * Subclasses can override.
   */
  protected void onResume(Activity a) {
  }
  
  /**
   * Subclasses can override.
   */
  protected void onDestroy(Activity a) {
  }

  public final void start(Activity a) {
    onResume(a);
  }

  public final void pause(Activity a) {
    onPause(a);
  }

  public final void destroy(Activity a) {
    onDestroy(a);
  }

  /**
   * Returns true only when a view was inflated and added. Null arguments, a false shouldShow or a
   * failed inflation all return false, and the view is added whatever prepareView returns.
   */
  public boolean show(Activity a, ViewGroup v, AdPlacement placement) {
    boolean rv = false;

    if (a == null || v == null) {
      return rv;
    }

    View adView = null;
    LayoutInflater inflater = a.getLayoutInflater();
    int layoutId = getLayoutId();
    if (shouldShow() && inflater != null) {
      adView = inflater.inflate(layoutId, null);
      if (adView != null) {
        prepareView(a, adView);
      }
    }

    if (adView != null) {
      v.addView(adView);
      rv = true;

      switch (placement) { // slide the panel out of view after 20 seconds
      case UP:
        if (ActivityUtils.shouldAutoHide(a)) {
          // A no-argument Handler binds to the calling thread's Looper, so show must be called on
          // a thread that has one, such as the main thread.
          Handler h = new Handler();
          TranslateAnimation translate = new TranslateAnimation(
              Animation.RELATIVE_TO_SELF, 0f,     Animation.RELATIVE_TO_SELF, 0f,
              Animation.RELATIVE_TO_SELF, 0f,     Animation.RELATIVE_TO_SELF, -1f);
          translate.setDuration(500);
          translate.setInterpolator(new AccelerateInterpolator(1.0f));
          translate.setAnimationListener(new HideOnAnimationEndListener(adView));
          h.postDelayed(new AnimationStarter(adView, translate), 20000);
        }
        break;
      case DOWN:
        if (ActivityUtils.shouldAutoHide(a)) {
          Handler h = new Handler();
          TranslateAnimation translate = new TranslateAnimation(
              Animation.RELATIVE_TO_SELF, 0f,     Animation.RELATIVE_TO_SELF, 0f,
              Animation.RELATIVE_TO_SELF, 0f,     Animation.RELATIVE_TO_SELF, 1f);
          translate.setDuration(500);
          translate.setInterpolator(new AccelerateInterpolator(1.0f));
          translate.setAnimationListener(new HideOnAnimationEndListener(adView));
          h.postDelayed(new AnimationStarter(adView, translate), 20000);
        }
        break;
      }
    }

    return rv;
  }
}
