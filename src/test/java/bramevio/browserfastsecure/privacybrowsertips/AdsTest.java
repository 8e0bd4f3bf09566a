/*
 * Drives StatusSaver's static ad helpers against a bare activity, picking the ad network through
 * Constants.networks before each call. The interstitial tests read which activity was started next
 * to tell whether and when the helper navigated. The view tests count the children each helper
 * adds to a fresh container. Facebook loads are posted to the main looper, so each test idles it
 * before judging the outcome.
 */
package bramevio.browserfastsecure.privacybrowsertips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Consumer;

import bramevio.browserfastsecure.privacybrowsertips.activities.Constants;
import bramevio.browserfastsecure.privacybrowsertips.activities.StatusSaver;
import bramevio.browserfastsecure.privacybrowsertips.activities.TipActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private Activity activity;
    /**
     * One intent reused by every call, so the assertions can compare the started intent with it.
     */
    private final Intent next = new Intent(RuntimeEnvironment.getApplication(), TipActivity.class);

    @Before
    public void setUp() {
        // A non-empty placement id lets every Facebook ad load; an empty one makes the load fail
        // through onError.
        Constants.facebookBannerId = Constants.facebookInterstitialId = "id";
        Constants.facebookNativeId = Constants.facebookNativeBannerId = "id";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void facebookInterstitialWaitsInADialogThenNavigatesWhenDismissedOrFailed() throws Exception {
        Constants.networks = new JSONArray("[1]");
        for (String placementId : new String[] {"id", ""}) {
            Constants.facebookInterstitialId = placementId;
            StatusSaver.showInterstitial(activity, next);
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());
            // The load is still queued on the main looper, so the wait dialog is up and nothing
            // has started yet.
            assertNull(shadowOf(activity).getNextStartedActivity());

            // Running the queued load either shows the ad, which reports itself displayed and
            // dismissed at once, or fails for the empty id. Both paths must close the dialog and
            // start next.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(wait.isShowing());
            assertEquals(next, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void unityAppodealAndUnknownCodesNavigateAtOnce() throws Exception {
        for (String networks : new String[] {"[2]", "[3]", "[0]"}) {
            Constants.networks = new JSONArray(networks);
            StatusSaver.showInterstitial(activity, next);
            // The code string is the failure message, so a failing case names its network.
            assertEquals(networks, next, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void eachAdPlacesAViewPerNetworkAndNothingForAnUnknownCode() throws Exception {
        for (Consumer<RelativeLayout> ad : List.<Consumer<RelativeLayout>>of(
                StatusSaver::showNativeAd, StatusSaver::showBannerAd, StatusSaver::showNativeBannerAd)) {
            for (int code = 0; code <= 3; code++) {
                Constants.networks = new JSONArray().put(code);
                RelativeLayout container = new RelativeLayout(activity);
                ad.accept(container);
                shadowOf(Looper.getMainLooper()).idle();
                // Code 0 matches no network and leaves the container empty; codes 1, 2 and 3 each
                // add one view.
                assertEquals(code == 0 ? 0 : 1, container.getChildCount());
            }
        }
    }
}
