package bramevio.browserfastsecure.privacybrowsertips.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class Tools {

    /**
     * The Activity behind a context, unwrapping ContextWrappers such as a view's themed context;
     * null when there is none.
     */
    public static Activity getActivity(Context context) {
        // Activity is itself a ContextWrapper, so the check inside the loop finds it; a plain
        // Context or a null base context ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
