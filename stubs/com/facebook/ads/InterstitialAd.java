// Stand-in for the Facebook Audience Network SDK (not served here). There is no ad network
// here: a request reaches nothing, so no ad ever loads and the listener is never called.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    /**
     * Returns nothing, unlike the SDK's show(), which returns a boolean.
     */
    public void show() {
    }
}
