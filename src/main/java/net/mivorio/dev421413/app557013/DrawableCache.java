/*
 * Drawable store keyed by an int index, used by the icon loader.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    boolean containsDrawable(int index);

    Drawable getDrawable(int index);

    void putDrawable(int index, Drawable drawable);
}
