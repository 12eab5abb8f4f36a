/*
 * Decides once whether the home button acts as up, then caches the answer. The first call's
 * arguments fix the result for good.
 */
package net.mivorio.dev421413.app557013;

import android.app.Activity;

public final class HomeAsUpHelper {
    private boolean resolved;
    private boolean useHomeAsUp;

    public final boolean shouldUseHomeAsUp(Activity activity, String homeAs) {
        if (!resolved) {
            // False only when homeAs is exactly "none" and no parent is found. For example, "none"
            // with a parent gives true, and so does any other value.
            boolean useUp = "none".equals(homeAs) && ActionBarHelper.findParent(activity) == null ? false : true;
            useHomeAsUp = useUp;
            resolved = true;
        }
        return useHomeAsUp;
    }
}
