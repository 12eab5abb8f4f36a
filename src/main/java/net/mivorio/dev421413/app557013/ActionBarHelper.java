package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up shared by the screens: its style (background colour) from a resource, the
 * options menu, and home-as-up to the parent screen the manifest names.
 */
public final class ActionBarHelper {
    /**
     * Returns a colour value, not a style id; updateActionBarStyle uses it directly as the
     * background colour.
     */
    public static int getActionBarStyle(Activity activity) {
        return activity.getResources().getColor(R.color.action_bar_background);
    }

    public static void setActionBarStyle(Activity activity, ActionBar actionBar, int style) {
        updateActionBarStyle(actionBar, style);
    }

    public static void updateActionBarStyle(ActionBar actionBar, int style) {
        // A screen may have no action bar; then nothing is styled.
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(style));
        }
    }

    public static void configureActionBar(ActionBar actionBar, boolean useLogo, boolean homeAsUp) {
        actionBar.setDisplayUseLogoEnabled(useLogo);
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public static void inflateOptionsMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.feed, menu);
    }

    /**
     * Home goes up to the parent screen; returns false for any other item or at the top.
     */
    public static boolean handleOptionsItem(Activity activity, MenuItem item) {
        // Any item other than home leaves parent null, so it takes the same false return as a
        // screen with no parent.
        String parent = item.getItemId() == android.R.id.home ? findParent(activity) : null;
        if (parent == null) {
            return false;
        }
        // CLEAR_TOP brings back an open instance of the parent and closes the screens above it;
        // finish then closes this one too.
        Intent intent = new Intent().setClassName(activity, parent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityLauncher.startIntent(activity, intent);
        activity.finish();
        return true;
    }

    /**
     * The parent screen's class name from the manifest, or null at the top.
     */
    public static String findParent(Activity activity) {
        try {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).parentActivityName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
