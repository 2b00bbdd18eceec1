// Stand-in for AdMob's RewardedAdLoadCallback (the ad service is not served here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Result of {@link RewardedAd#load}: with the stand-in, always {@code onAdFailedToLoad} (no fill). */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
