// Stand-in for AdMob's AdLoadCallback (the ad service is not served here): the result of a full-screen ad load.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Result of loading a full-screen ad (rewarded, app-open, interstitial). With the stand-in only
 * {@link #onAdFailedToLoad} is ever called, with a no-fill error, on the main looper.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(@NonNull AdT ad) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError error) {
    }
}
