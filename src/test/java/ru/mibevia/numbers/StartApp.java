/*
 * Walks through the app's start in Robolectric and records what each screen shows. A StubServer
 * starts first, on the port and with the seed file named by system properties, and its base URL
 * goes into numbers.server before Robolectric creates the App. The launcher activity is then
 * started from an explicit MAIN/LAUNCHER intent, and each activity's next started intent is
 * followed for at most five screens. Every screen has its visible texts printed and, once laid
 * out, a PNG saved. The server is stopped in a finally block, so it stops whether the walk ends
 * normally, on a missing class or on an exception.
 */
package ru.mibevia.numbers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/**
 * The program's start (not a test: surefire's default run skips it). Starts the server stand-in,
 * lets Robolectric create the App from the manifest, launches LauncherActivity, follows the started
 * activities, prints each screen's visible texts and saves a PNG of it under target/screens/.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Kept as a string rather than a class literal, so whether the walk can start is decided at
     * run time by the Class.forName lookup below.
     */
    private static final String LAUNCHER = "ru.mibevia.numbers.app.LauncherActivity";

    private static StubServer server;

    // The server runs before Robolectric creates the App, whose start asks it for the settings.
    @BeforeClass
    public static void startServer() throws Exception {
        // Integer.getInteger falls back to 0 when numbers.port is unset or not a decimal integer.
        server = new StubServer(Integer.getInteger("numbers.port", 0));
        String seed = System.getProperty("numbers.seed");
        // The server is seeded only when numbers.seed names a file.
        if (seed != null) server.seed(new File(seed));
        server.start();
        System.setProperty("numbers.server", server.baseUrl());
        System.out.println("server stand-in at " + server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        try {
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            Class<? extends Activity> launcher;
            try {
                launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("stopped: " + LAUNCHER + " is not in the build yet (it is in src/outside/java)");
                return;
            }
            Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
            // The walk ends when an activity starts nothing (next becomes null) or after screens 0
            // to 4. For example, a launcher that forwards to a main activity that starts nothing
            // prints two screens.
            for (int screen = 0; next != null && screen < 5; screen++) {
                Class<? extends Activity> type;
                try {
                    type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("stopped: " + next.getComponent().getClassName() + " is not in the build yet");
                    return;
                }
                // setup() runs create, start, resume and makes the window visible, so the decor
                // view is attached before show draws it.
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                // Runs work posted to the main thread, so the printed texts reflect callbacks
                // delivered after setup.
                shadowOf(Looper.getMainLooper()).idle();
                show(screen, activity);
                // Returns the intent this activity passed to startActivity, or null when it
                // started none.
                next = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The name is marked "(finished)" when the activity already called finish. Texts come from a
     * depth-first walk of the decor view. Drawing is skipped while the decor has no size, because
     * Bitmap.createBitmap rejects zero width or height.
     */
    private static void show(int index, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + index + ": " + name + (activity.isFinishing() ? " (finished)" : ""));
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        for (String text : texts) System.out.println("   " + text);
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screens/" + index + "-" + name + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("   saved " + out.getPath());
        }
    }

    /**
     * Pre-order walk: a view that is INVISIBLE or GONE prunes its whole subtree. Only non-empty
     * TextView texts are kept, and these include TextView subclasses such as buttons.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
