/*
 * Abstract touch handler that handles motion events, reports whether touch is enabled, and keeps a
 * PanelHost reference.
 */
package net.mivorio.dev421413.app557013;

import android.view.MotionEvent;

public abstract class PanelTouchHandler {
    PanelHost host;

    public abstract boolean handleTouch(MotionEvent motionEvent);

    public abstract boolean isTouchEnabled();
}
