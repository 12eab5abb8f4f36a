/*
 * Caches one list row's title, subtitle and thumbnail views in its tag.
 */
package net.mivorio.dev421413.app557013;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
  TextView title = null;
  TextView subtitle = null;
  ImageView thumbnail = null;
  int index = 0;
}
