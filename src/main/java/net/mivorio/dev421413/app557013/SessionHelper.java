package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Counts app sessions and, from a threshold on, asks for a rating whenever a screen that calls
 * {@link #init} opens, until the user rates; Not now starts the count again.
 */
public final class SessionHelper {
    static final String SESSIONS = "rate_sessions";
    static final String DONE = "rate_done";
    /**
     * Static for the process, so a session is counted once per process however many screens call
     * init.
     */
    private static boolean counted;

    public static void init(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        int sessions = prefs.getInt(SESSIONS, 0);
        if (!counted) {
            counted = true;
            sessions++;
            // commit writes synchronously, so the new count is stored before the prompt is shown.
            prefs.edit().putInt(SESSIONS, sessions).commit();
        }
        if (!prefs.getBoolean(DONE, false)
                && sessions >= activity.getResources().getInteger(R.integer.rate_prompt_sessions)) {
            // Dialog id 0; the calling activity's onCreateDialog has to build the prompt for that
            // id.
            activity.showDialog(0);
        }
    }

    /** Not now: the count starts again, so the prompt comes back after as many sessions. */
    static void postpone(Activity activity) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(SESSIONS, 0).commit();
    }

    /** Rated: never ask again. */
    static void finish(Activity activity) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(DONE, true).commit();
    }
}
