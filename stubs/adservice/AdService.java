// Stand-in for the ad service, which is not rebuilt here: it puts a placeholder ad, a solid bar with the word 广告,
// into the container that it is given.
package adservice;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdService {

    public static void show(FrameLayout container) {
        TextView ad = new TextView(container.getContext());
        ad.setText("广告");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF6A1B9A);
        ad.setGravity(Gravity.CENTER);
        ad.setPadding(0, 40, 0, 40);
        container.addView(ad);
    }
}
