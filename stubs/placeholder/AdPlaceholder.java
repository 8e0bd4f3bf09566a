// Stand-in helper shared by the ad SDK stand-ins in stubs/: the plain view that shows where an ad would be.
package placeholder;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdPlaceholder {

    /** Gives the view a label on a solid colour, at least heightDp high. */
    public static <T extends TextView> T style(T view, String label, int color, int heightDp) {
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (heightDp * view.getResources().getDisplayMetrics().density));
        return view;
    }
}
