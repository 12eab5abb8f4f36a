/*
 * Receives the drawable produced for a BitmapRequest once its load finishes.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {
    void onBitmapLoaded(BitmapDrawable drawable);
}
