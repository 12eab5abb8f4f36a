/*
 * Fills a list from DashboardListAdapter and, on a tap, starts the class and title found at the
 * same position in the activity_000 arrays. It also fills contentLayout with a banner, starts
 * SessionHelper and passes each lifecycle step to ActivityTransitionController.
 */
package net.mivorio.dev421413.app557013;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher screen: one row per screen of the app; a tap opens that screen.
 */
public class Dashboard extends SherlockActivity implements ClassNameProvider, AdapterView.OnItemClickListener {
    private DashboardListAdapter adapter;

    @Override
    public String[] getClassNamesArray(Context c) {
        return c.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        ListView list = (ListView) findViewById(R.id.list);
        adapter = new DashboardListAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // Runs after setContentView, because before it findViewById would return null for
        // contentLayout.
        ActivityTransitionController.initContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout));
        SessionHelper.init(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String[] titles = getResources().getStringArray(R.array.activity_000_titles);
        // One position indexes both arrays, so activity_000_classes and activity_000_titles must
        // match entry for entry; a position past either end throws ArrayIndexOutOfBoundsException.
        ActivityLauncher.startActivityByName(this, getClassNamesArray(this)[position], titles[position]);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 0 is built here; other ids go to the platform default, which returns null.
        return id == 0 ? DialogFactory.createDialog(this) : super.onCreateDialog(id);
    }

    @Override
    public void onBackPressed() {
        ActivityTransitionController.onActivityBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityTransitionController.onActivityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTransitionController.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        // Ads pause before the activity's own onPause runs.
        ActivityTransitionController.onActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityTransitionController.onActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        // Ad networks are released first, then the adapter, then the activity itself.
        ActivityTransitionController.onActivityDestroy(this);
        adapter.release();
        super.onDestroy();
    }
}
