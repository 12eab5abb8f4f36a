/*
 * Holds one activity and one intent; running it calls startActivity on that activity with that
 * intent, so the start can be passed around as a Runnable.
 */
package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an intent from an activity when run.
 */
final class IntentAction implements Runnable {
    final Activity activity;
    final Intent intent;

    IntentAction(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
