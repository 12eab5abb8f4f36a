package net.mivorio.dev421413.app557013;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Test helpers: let the app's posted and background work finish, as the device would, and draw a
 * screen into a PNG.
 */
final class Screens {
    /**
     * Runs the main looper's work for a second, runs each started YouTubeService as the system would, and waits for
     * the loader threads, until nothing is left to do.
     */
    static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms looper time plus a 25 ms real sleep, so delayed posts get about a
        // second.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Started services are only recorded, so each YouTubeService intent is run here
            // synchronously.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (started != null) {
                // Intents for any other service are taken off the queue and dropped.
                if (YouTubeService.class.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildIntentService(YouTubeService.class, started).create().handleIntent();
                }
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            // A real sleep gives loader threads time to finish and post their results to the main
            // looper.
            Thread.sleep(25);
        }
        // Runs whatever the last round's threads and services posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a screen out at the picture's size, 480 x 800. */
    static void layout(View root) {
        // EXACTLY fixes the root at 480 x 800 whatever its content asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    static void writePng(View root, File file) throws Exception {
        layout(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs' result is ignored; an existing directory is fine.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
