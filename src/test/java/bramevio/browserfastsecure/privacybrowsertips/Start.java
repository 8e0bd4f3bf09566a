package bramevio.browserfastsecure.privacybrowsertips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import bramevio.browserfastsecure.privacybrowsertips.activities.Constants;
import configserver.ConfigServer;

/**
 * The README's start, not a test: `mvn -q test -Dtest=Start`. It starts the config server
 * stand-in, launches the app from its launcher activity as Android would from the manifest, opens
 * the screen that the splash asks for, and prints the screen reached and the guide titles received.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // FOLDER is relative, so this must run from the project root.
        HttpServer server = ConfigServer.start(ConfigServer.PORT, new File(ConfigServer.FOLDER));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Resolves the launcher activity declared in the manifest.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = open(next);
            View retry = screen.findViewById(R.id.retry);
            // Cleared so the loop can tell whether the splash started a screen.
            next = null;
            // The splash fetches on Volley's threads and answers on the main looper.
            for (int i = 0; i < 200 && next == null && retry.getVisibility() != View.VISIBLE; i++) {
                // 200 rounds of 50 ms bound the wait at 10 s; the loop stops early on a started
                // screen or a shown retry.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
            }
            // Null means the splash showed retry or the wait ran out, so the splash stays the
            // screen reached.
            if (next != null) {
                screen = open(next);
            }
            System.out.println("Screen reached: " + screen.getClass().getSimpleName()
                    + (retry.getVisibility() == View.VISIBLE ? ", showing retry" : ""));
            JSONArray guide = Constants.guide;
            // The guide is null when no config arrived.
            System.out.println("Guides received: " + (guide == null ? 0 : guide.length()));
            for (int i = 0; guide != null && i < guide.length(); i++) {
                System.out.println("  " + guide.getJSONObject(i).optString("title"));
            }
        } finally {
            server.stop(0);
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent's component names the class, which must be an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
