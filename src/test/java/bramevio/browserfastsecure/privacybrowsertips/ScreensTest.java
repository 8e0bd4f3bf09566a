/*
 * Builds each screen with Robolectric and checks what it shows and which activity it starts next,
 * with Constants filled locally rather than fetched. Every test reads started activities through
 * nextStarted, which first runs the main looper so that posted work has happened. With network
 * code 3, ad containers fill during setup, so child counts can be checked right after building a
 * screen.
 */
package bramevio.browserfastsecure.privacybrowsertips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.List;

import bramevio.browserfastsecure.privacybrowsertips.activities.Constants;
import bramevio.browserfastsecure.privacybrowsertips.activities.EditingMotion;
import bramevio.browserfastsecure.privacybrowsertips.activities.ShareChata;
import bramevio.browserfastsecure.privacybrowsertips.activities.StatusSaver;
import bramevio.browserfastsecure.privacybrowsertips.activities.SupportActivity;
import bramevio.browserfastsecure.privacybrowsertips.activities.TipActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The store page that the rate button opens and that the share text ends with, built from the
     * app's package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=bramevio.browserfastsecure.privacybrowsertips";

    @Before
    public void fillConstants() throws Exception {
        // Appodeal (3) places its views at once and navigates before it shows an interstitial.
        Constants.networks = new JSONArray("[3]");
        Constants.facebookBannerId = Constants.facebookInterstitialId = "id";
        Constants.facebookNativeId = Constants.facebookNativeBannerId = "id";
        // Empty keys, so neither Unity nor Appodeal is initialised unless a test sets them.
        Constants.unityAppId = Constants.appodealAppKey = "";
        Constants.guide = new JSONArray();
        for (int i = 0; i < 7; i++) {
            // Seven guides whose articles hold '%' and '#', characters that WebView.loadData
            // mishandles in plain data, so the guide-screen test can show the article arrives
            // intact.
            Constants.guide.put(new JSONObject().put("title", "Guide " + i).put("article", "<p>" + i + "% #" + i + "</p>"));
        }
    }

    @Test
    public void mainScreenStartsSupportAndBackLeavesThroughShareChata() {
        StatusSaver main = Robolectric.buildActivity(StatusSaver.class).setup().get();
        // Appodeal places one view in each container during setup.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.native_banner_ad_container)).getChildCount());

        main.findViewById(R.id.start).performClick();
        assertEquals(SupportActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With code 3 the interstitial step navigates before its ad, so the exit screen is the
        // next start.
        main.onBackPressed();
        Intent exit = nextStarted();
        assertEquals(ShareChata.class.getName(), exit.getComponent().getClassName());
        // The flags must be exactly these two; any extra flag fails the comparison.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NO_ANIMATION, exit.getFlags());
        // ShareChata calls finishAffinity in onCreate, so it is already finishing after setup.
        assertTrue(Robolectric.buildActivity(ShareChata.class, exit).setup().get().isFinishing());
    }

    @Test
    public void audienceNetworkAlwaysStartsUnityAndAppodealOnlyWithTheirKeys() {
        Robolectric.buildActivity(StatusSaver.class).setup();
        // Exactly one Audience Network initialise for one main screen, whatever the keys are.
        assertEquals(1, ShadowLog.getLogsForTag("AudienceNetworkAds").size());
        assertTrue(ShadowLog.getLogsForTag("UnityAds").isEmpty());
        // Other Appodeal log lines may appear; only an initialize line is ruled out.
        assertTrue(ShadowLog.getLogsForTag("Appodeal").stream().noneMatch(log -> log.msg.startsWith("initialize")));

        Constants.unityAppId = "game";
        Constants.appodealAppKey = "key";
        Robolectric.buildActivity(StatusSaver.class).setup();
        // Index 0 holds because the first screen, built with an empty id, logged nothing under
        // UnityAds.
        assertEquals("initialize game", ShadowLog.getLogsForTag("UnityAds").get(0).msg);
        // The log line goes on with the requested ad types, hence the prefix match.
        assertTrue(ShadowLog.getLogsForTag("Appodeal").stream().anyMatch(log -> log.msg.startsWith("initialize key")));
    }

    @Test
    public void rateAndShareOnTheMainScreenAndTheGuideList() {
        for (Class<? extends Activity> screen : List.of(StatusSaver.class, EditingMotion.class)) {
            // Without activity checking, intents that no installed app resolves still count as
            // started, so the rate and share intents can be read back.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
            Activity activity = Robolectric.buildActivity(screen).setup().get();

            activity.findViewById(R.id.rate).performClick();
            Intent rate = nextStarted();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(STORE, rate.getDataString());

            activity.findViewById(R.id.share).performClick();
            Intent share = nextStarted();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals("Privacy Browser Tips\n\nDownload now:\n" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

            // With no app that can open the store page, startActivity throws and a toast tells so.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            activity.findViewById(R.id.rate).performClick();
            assertEquals(activity.getString(R.string.no_browser_found), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void supportButtonOpensTheGuideList() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        support.findViewById(R.id.button_support).performClick();
        assertEquals(EditingMotion.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void guideListPutsAnAdRowBeforeEveryThirdGuideAndOpensTheTappedGuide() throws Exception {
        EditingMotion list = Robolectric.buildActivity(EditingMotion.class).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // A measure and layout pass makes the RecyclerView bind its rows. The tall height leaves
        // room for all nine, so every position has a view holder.
        recyclerView.measure(1000, 10000);
        recyclerView.layout(0, 0, 1000, 10000);

        // Seven guides plus one ad row before guide 3 and another before guide 6. Guide i sits at
        // position i + i / 3, so the ad rows fall at positions 3 and 7.
        assertEquals(9, recyclerView.getAdapter().getItemCount());
        String[] rows = {"Guide 0", "Guide 1", "Guide 2", null, "Guide 3", "Guide 4", "Guide 5", null, "Guide 6"};
        for (int position = 0; position < rows.length; position++) {
            ViewGroup row = (ViewGroup) recyclerView.findViewHolderForAdapterPosition(position).itemView;
            if (rows[position] == null) {
                // An ad row holds only the ad view placed in it.
                assertEquals(1, row.getChildCount());
            } else {
                assertEquals(rows[position], ((TextView) row.findViewById(R.id.item_text)).getText().toString());
            }
        }

        // By i + i / 3, position 5 holds guide 4, so guide 4's JSON must be the extra.
        recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent tip = nextStarted();
        assertEquals(TipActivity.class.getName(), tip.getComponent().getClassName());
        // The tapped guide travels as its JSON text under the "guide" extra.
        assertEquals(Constants.guide.getJSONObject(4).toString(), tip.getStringExtra("guide"));
    }

    @Test
    public void guideScreenShowsTheGuideAndPlacesAdsEvenWhenItDoesNotParse() throws Exception {
        String guide = Constants.guide.getJSONObject(2).toString();
        TipActivity tip = Robolectric.buildActivity(TipActivity.class, new Intent().putExtra("guide", guide)).setup().get();
        assertEquals("Guide 2", ((TextView) tip.findViewById(R.id.title)).getText().toString());
        ShadowWebView.LoadData article = shadowOf((WebView) tip.findViewById(R.id.article)).getLastLoadData();
        // The article must reach loadData base64-encoded; decoding it must give the article back
        // unchanged, '%' and '#' included.
        assertEquals("base64", article.encoding);
        assertEquals("<p>2% #2</p>", new String(Base64.decode(article.data, Base64.DEFAULT), StandardCharsets.UTF_8));

        // Text that is not JSON leaves the title empty and loads no article, but the ad containers
        // must still fill.
        tip = Robolectric.buildActivity(TipActivity.class, new Intent().putExtra("guide", "not json")).setup().get();
        assertEquals("", ((TextView) tip.findViewById(R.id.title)).getText().toString());
        assertNull(shadowOf((WebView) tip.findViewById(R.id.article)).getLastLoadData());
        assertEquals(1, ((ViewGroup) tip.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(1, ((ViewGroup) tip.findViewById(R.id.banner_ad_container)).getChildCount());
    }

    /**
     * Idles the main looper first so queued clicks and ad callbacks have run. Then it removes and
     * returns the oldest recorded start, or null if there is none.
     */
    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
