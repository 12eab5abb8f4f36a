package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.preference.PreferenceManager;

/**
 * Settings that screens read; each has a resource default that SharedPreferences can override.
 */
final class ActivityUtils {
    static boolean shouldAutoHide(Activity activity) {
        // A saved preference wins; the resource value applies only while none is stored.
        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("auto_hide_ads", activity.getResources().getBoolean(R.bool.auto_hide_ads));
    }
}
