/*
 * Supplies no banner: its layout id is 0, shouldShow and prepareView both answer false, and show
 * returns false immediately without changing the container it is handed.
 */
package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class AmazonNetwork extends SlideInPanel {
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean shouldShow() {
        return false;
    }

    @Override
    protected final boolean prepareView(Activity activity, View adView) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup adContainer, AdPlacement adPlacement) {
        return false;
    }
}
