/*
 * Callback type that receives a single View through onView.
 */
package net.mivorio.dev421413.app557013;

import android.view.View;

public interface ViewCallback {
  void onView(View view);
}
