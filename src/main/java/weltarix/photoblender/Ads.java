package weltarix.photoblender;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/** The app's ads: a banner under the editor, and the interstitial that Splash loads. */
public class Ads {
    public static void FBBanner(Activity activity, LinearLayout adContainer) {
        // A 50 dp high banner, added to the container first so that it shows there once it is
        // filled.
        AdView adView = new AdView(activity, "banner", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /** Shows the interstitial when asked to and one is loaded; says whether it did. */
    public static boolean ShowFBFullAd(Activity activity, boolean show) {
        // If Splash has not run, or the ad is still loading, nothing shows and false is returned.
        if (show && Splash.interstitialAdFB != null && Splash.interstitialAdFB.isAdLoaded()) {
            Splash.interstitialAdFB.show();
            return true;
        }
        return false;
    }
}
