/*
 * Shared static settings: the splash screen fills these from its server reply, and the other
 * screens read them to choose and load ads.
 */
package bramevio.browserfastsecure.privacybrowsertips.activities;

import org.json.JSONArray;

public class Constants {

    public static JSONArray guide;
    public static String facebookBannerId;
    public static String facebookNativeId;
    public static String facebookNativeBannerId;
    public static String facebookInterstitialId;
    public static String unityAppId;
    public static String appodealAppKey;
    public static String webViewUrl;
    public static JSONArray networks;
    public static final int menu_show_every = 3;
    /**
     * Codes compared with the entries of networks; any other value selects no ad network.
     */
    public static final int FACEBOOK = 1;
    public static final int UNITY = 2;
    public static final int APPODEAL = 3;
}
