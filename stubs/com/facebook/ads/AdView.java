package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** Ad stand-in (outside code, the ads SDK): a banner that never fills, so it stays empty. */
public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Empty here, whereas the SDK's loadAd requests a banner.
     */
    public void loadAd() {
    }
}
