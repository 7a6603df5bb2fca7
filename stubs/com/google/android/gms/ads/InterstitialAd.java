// Stand-in for the Google Mobile Ads SDK, which is not served here: it reaches no ad service.
// With no ad server, loadAd leaves the ad loaded at once; show() only logs, and a shown ad is no
// longer loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "interstitial shown: " + adUnitId);
        loaded = false;
    }
}
