/*
 * Receives an icon drawable for an IconRequest once IconLoadTask has it.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
