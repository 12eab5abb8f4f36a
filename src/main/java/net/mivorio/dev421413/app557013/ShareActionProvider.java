/*
 * Builds the share submenu afresh each time it is prepared, with one item per activity listed by
 * the ShareIntentBuilder that modelKey names. Each item is labelled and given an icon through the
 * PackageManager, and all items share one ShareItemClickListener.
 */
package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * Share menu item: a submenu of the activities that take the share intent of modelKey's
 * ShareIntentBuilder. Each item's id is its index there.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    /**
     * modelKey must be set before the submenu is prepared, because it selects which shared builder
     * supplies the activities.
     */
    String modelKey;
    ShareEligibility eligibility;
    final VisibilityChecker visibilityChecker = new ShareVisibilityChecker(this, (byte) 0);

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        // There is no action view, so the item acts through its submenu.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // The submenu is cleared first so items from an earlier preparation are not repeated.
        subMenu.clear();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = ShareIntentBuilder.get(context, modelKey).activities;
        ShareItemClickListener listener = new ShareItemClickListener(this, (byte) 0);
        for (int i = 0; i < activities.size(); i++) {
            ResolveInfo info = activities.get(i);
            subMenu.add(0, i, i, info.loadLabel(pm)).setIcon(info.loadIcon(pm)).setOnMenuItemClickListener(listener);
        }
    }
}
