/*
 * Checks the launcher list screen under Robolectric: the rows it builds with their loaded icons,
 * the screen a tap starts, and that an unknown class name starts nothing. Each test gets a fresh
 * Dashboard that has been set up, laid out at 480 x 800 and settled, so the list has real child
 * rows and the icon loader has delivered.
 */
package net.mivorio.dev421413.app557013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private Dashboard dashboard;
    private ListView list;

    @Before
    public void openDashboard() throws Exception {
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        list = (ListView) dashboard.findViewById(R.id.list);
        // Without a layout pass the ListView has no child rows, so getChildAt would return null.
        Screens.layout(dashboard.getWindow().getDecorView());
        Screens.settle();
    }

    @Test
    public void rowsComeFromTheArraysWithTheirIcons() {
        assertEquals(9, list.getAdapter().getCount());
        View first = list.getChildAt(0);
        assertEquals("City Lights", ((TextView) first.findViewById(R.id.dashboard_title)).getText().toString());
        assertEquals("Photo gallery: city lights", ((TextView) first.findViewById(R.id.dashboard_subtitle)).getText().toString());
        ImageView icon = (ImageView) first.findViewById(R.id.dashboard_thumbnail);
        assertNotNull(icon.getDrawable());
        // The loader's delivery clears the row's tag once the icon is set.
        assertNull(icon.getTag());
        // getChildAt only holds rows laid out in the window, so the last of the nine rows, at
        // position 8, is built straight from the adapter.
        View videos = list.getAdapter().getView(8, null, list);
        assertEquals("Videos", ((TextView) videos.findViewById(R.id.dashboard_title)).getText().toString());
    }

    @Test
    public void tapOpensTheChosenScreen() {
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Gallery78164.class.getName(), started.getComponent().getClassName());
        // Masking keeps the check to this one flag, whatever other flags the launch adds.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void unknownClassNameStartsNothing() {
        ActivityLauncher.startActivityByName(dashboard, "NoSuchScreen", "Nothing");
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}
