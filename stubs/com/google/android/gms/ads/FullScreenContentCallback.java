// Stand-in for AdMob's FullScreenContentCallback (the ad service is not served here): events of a shown full-screen ad.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Events of a full-screen ad while it is shown. No stand-in ad is ever loaded, so none is shown
 * and these are never called by the stand-in; the app subclasses it (RewardedAdContentCallback).
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
