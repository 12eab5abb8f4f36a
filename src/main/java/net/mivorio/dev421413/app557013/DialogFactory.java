/*
 * Rate now calls SessionHelper.finish and then opens the app's market details page, found by its
 * package name; Rate later only calls SessionHelper.postpone.
 */
package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog 0: the rate-this-app prompt.
 */
public final class DialogFactory {
    public static Dialog createDialog(final Activity activity) {
        // Each call builds a new dialog whose button listeners hold the activity passed in.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // SessionHelper is told before the page opens, so it is updated even if
                        // the page never comes up.
                        SessionHelper.finish(activity);
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton(R.string.rate_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SessionHelper.postpone(activity);
                    }
                })
                .create();
    }
}
