/*
 * Runs the splash screen against ConfigServer on loopback and waits for its outcome by polling the
 * main looper. A served config must fill Constants and lead to the main screen. A 404 must leave
 * the splash showing retry until a later fetch succeeds. Each test starts its own server on
 * ConfigServer.PORT, and stopServer frees that port afterwards.
 */
package bramevio.browserfastsecure.privacybrowsertips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import bramevio.browserfastsecure.privacybrowsertips.activities.Constants;
import bramevio.browserfastsecure.privacybrowsertips.activities.StatusSaver;
import bramevio.browserfastsecure.privacybrowsertips.activities.WoobleLife;
import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The app's config file, named after the package, in the config folder relative to the project
     * root; the values asserted in the first test come from it.
     */
    private static final File CONFIG = new File(ConfigServer.FOLDER, "bramevio.browserfastsecure.privacybrowsertips.json");

    /**
     * A fresh empty folder for each test, deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stopServer() {
        // Frees the port so the next test can bind it again.
        server.stop(0);
    }

    @Test
    public void fillsConstantsFromTheServerAndOpensTheMainScreen() throws Exception {
        server = ConfigServer.start(ConfigServer.PORT, CONFIG.getParentFile());
        Robolectric.buildActivity(WoobleLife.class).setup();

        Intent next = awaitStartedActivity(null);
        assertEquals(StatusSaver.class.getName(), next.getComponent().getClassName());
        assertEquals("[1,2,3]", Constants.networks.toString());
        assertEquals("local-facebook-banner", Constants.facebookBannerId);
        assertEquals("local-facebook-interstitial", Constants.facebookInterstitialId);
        assertEquals("local-facebook-native", Constants.facebookNativeId);
        assertEquals("local-facebook-native-banner", Constants.facebookNativeBannerId);
        assertEquals("local-appodeal-key", Constants.appodealAppKey);
        assertEquals("local-unity-game", Constants.unityAppId);
        assertEquals("http://127.0.0.1:8765/", Constants.webViewUrl);
        assertEquals("Use private tabs", Constants.guide.getJSONObject(0).getString("title"));
    }

    @Test
    public void unknownAppIdShowsRetryThatFetchesAgainAndBackIsIgnored() throws Exception {
        // The empty folder holds no config for any id, so every fetch gets a 404.
        server = ConfigServer.start(ConfigServer.PORT, folder.getRoot());
        WoobleLife splash = Robolectric.buildActivity(WoobleLife.class).setup().get();
        View retry = splash.findViewById(R.id.retry);
        View loading = splash.findViewById(R.id.loading);

        // Null: the retry view showed and nothing was started.
        assertNull(awaitStartedActivity(retry));
        assertEquals(View.GONE, loading.getVisibility());
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // The server reads the file on each request, so copying it in makes the next fetch succeed
        // without a restart.
        Files.copy(CONFIG.toPath(), new File(folder.getRoot(), CONFIG.getName()).toPath());
        retry.performClick();
        // Retry hides itself and shows the loading view at once, before any answer arrives.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(StatusSaver.class.getName(), awaitStartedActivity(null).getComponent().getClassName());
    }

    /** Runs the main looper until an activity is started or the given view shows, for 10 s at most. */
    private static Intent awaitStartedActivity(View shown) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s limit. The sleep lets the network answer arrive before
        // each idle delivers its result.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Returns at the first start, or with null once the awaited view is visible without
            // one.
            if (next != null || (shown != null && shown.getVisibility() == View.VISIBLE)) {
                return next;
            }
        }
        throw new AssertionError("nothing happened in 10 s");
    }
}
