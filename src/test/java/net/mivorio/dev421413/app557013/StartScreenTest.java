package net.mivorio.dev421413.app557013;

import static org.junit.Assert.assertFalse;
import android.app.Activity;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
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
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("feed_url", feedUrl).commit();
        }
        Class<? extends Activity> screenClass = Class.forName(getClass().getPackage().getName() + "." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screenClass).setup().get();
        View root = activity.getWindow().getDecorView();
        Screens.layout(root);
        Screens.settle();

        List<String> texts = new ArrayList<String>();
        collectTexts(root, texts);
        System.out.println("== " + screen + " shows:");
        for (String text : texts) {
            System.out.println(text);
        }
        File png = new File("target/screens/" + screen + ".png");
        Screens.writePng(root, png);
        System.out.println("== picture: " + png.getAbsolutePath());
        assertFalse(texts.isEmpty());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
