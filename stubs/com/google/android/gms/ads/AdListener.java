// Stand-in for AdMob's AdListener (the ad service is not served here): callbacks of a banner or an AdLoader.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Callbacks of an {@link AdView} or {@link AdLoader}. With the stand-in only
 * {@link #onAdFailedToLoad} is ever called, with a no-fill error, on the main looper.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
