/*
 * SlideInPanel that never shows: its layout id is 0, shouldShow returns false, and prepareView and
 * show return false without touching the activity or any view.
 */
package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdNetwork extends SlideInPanel {
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean shouldShow() {
        return false;
    }

    @Override
    protected final boolean prepareView(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup group, AdPlacement placement) {
        return false;
    }
}
