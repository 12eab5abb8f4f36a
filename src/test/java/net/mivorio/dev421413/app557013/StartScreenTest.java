/*
 * Runs one chosen screen as a command rather than a check: it picks the activity class from a
 * system property, optionally stores a feed address, opens and settles the screen, then prints the
 * texts a user would see and saves a picture. collectTexts walks the view tree depth first and
 * keeps a text only when the view is shown and onScreen finds part of it inside every parent.
 */
package net.mivorio.dev421413.app557013;

import static org.junit.Assert.assertFalse;
import android.app.Activity;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: opens the launcher screen, or the screen that -Dscreen names, with the video
 * feed setting from -Dfeed.url when given; lets posted work finish, prints the texts the screen
 * shows and writes target/screens/SCREEN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {
    @Test
    public void startsScreen() throws Exception {
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            screen = "Dashboard";
        }
        String feedUrl = System.getProperty("feed.url", "");
        if (!feedUrl.isEmpty()) {
            // commit writes synchronously, so the screen reads the stored feed address when it is
            // created.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("feed_url", feedUrl).commit();
        }
        // The name is resolved within this test's package; asSubclass throws a ClassCastException
        // for a class that is not an Activity.
        Class<? extends Activity> screenClass = Class.forName(getClass().getPackage().getName() + "." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screenClass).setup().get();
        View root = activity.getWindow().getDecorView();
        Screens.layout(root);
        Screens.settle();
        // Settling can add views, such as loaded list rows, so the screen is laid out again before
        // texts and positions are read.
        Screens.layout(root);

        List<String> texts = new ArrayList<String>();
        collectTexts(root, texts);
        System.out.println("== " + screen + " shows:");
        for (String text : texts) {
            System.out.println(text);
        }
        File png = new File("target/screens/" + screen + ".png");
        Screens.writePng(root, png);
        System.out.println("== picture: " + png.getAbsolutePath());
        // Fails the run when the screen shows no text at all.
        assertFalse(texts.isEmpty());
    }

    /** Whether any of the view shows inside each of its parents, the 480 x 800 window included. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's bounds in window coordinates; each intersect below clips them to a parent, so
        // they only shrink.
        Rect rect = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        // The loop stops at the first parent that is not a View, so the decor view is the last one
        // tested.
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            View parent = (View) p;
            parent.getLocationInWindow(at);
            if (!rect.intersect(at[0], at[1], at[0] + parent.getWidth(), at[1] + parent.getHeight())) {
                return false;
            }
        }
        return true;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && onScreen(view)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
