/*
 * Starts loading the interstitial into a static field that Ads.ShowFBFullAd reads later, then
 * opens BgImageActivity and finishes at once. The load goes on after this screen is gone, so the
 * ad may not be ready the first time it is asked for.
 */
package weltarix.photoblender;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

/** The launcher: loads the interstitial, then opens BgImageActivity. */
public class Splash extends AppCompatActivity {
    public static InterstitialAd interstitialAdFB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAdFB = new InterstitialAd(this, "interstitial");
        interstitialAdFB.loadAd(interstitialAdFB.buildLoadAdConfig().build());
        startActivity(new Intent(this, BgImageActivity.class));
        finish();
    }
}
