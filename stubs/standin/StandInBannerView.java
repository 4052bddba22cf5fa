package standin;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in shared by the banner views of the ad SDK stand-ins in stubs/, not a real ad network:
 * a solid green bar that names its placement, loaded as StandInAd says.
 */
public class StandInBannerView extends TextView {

    protected final StandInAd ad;

    public StandInBannerView(Context context, String placementId) {
        super(context);
        ad = new StandInAd(placementId);
        setText(ad.text("banner"));
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(46, 125, 50));
    }

    public void destroy() {
        ad.destroy();
    }
}
