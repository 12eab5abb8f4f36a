/*
 * Keeps one instance per key in a static map, each holding a base share intent and the activities
 * that resolve it. setIntent stores the intent and re-queries the PackageManager. createIntent
 * then copies the intent, aimed at one listed activity.
 */
package net.mivorio.dev421413.app557013;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One builder per key: the share intent and the activities that take it.
 */
final class ShareIntentBuilder {
    private static final Map<String, ShareIntentBuilder> builders = new HashMap<String, ShareIntentBuilder>();

    private final Context context;
    private Intent intent;
    List<ResolveInfo> activities = Collections.emptyList();

    private ShareIntentBuilder(Context context) {
        this.context = context;
    }

    /**
     * The method is synchronized because the map is shared. An unknown key creates a builder and
     * keeps it, and it is never removed.
     */
    static synchronized ShareIntentBuilder get(Context context, String key) {
        ShareIntentBuilder builder = builders.get(key);
        if (builder == null) {
            // The application context is held instead of the caller's, so the static map keeps no
            // activity alive.
            builder = new ShareIntentBuilder(context.getApplicationContext());
            builders.put(key, builder);
        }
        return builder;
    }

    void setIntent(Intent intent) {
        this.intent = intent;
        activities = context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * The share intent aimed at the index-th activity, or null when there is none.
     */
    Intent createIntent(int index) {
        // Before any setIntent, activities is empty and intent is null, so every index gives null.
        if (intent == null || index < 0 || index >= activities.size()) {
            return null;
        }
        ActivityInfo target = activities.get(index).activityInfo;
        return new Intent(intent).setComponent(new ComponentName(target.packageName, target.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
