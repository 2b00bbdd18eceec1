// Stand-in for AdMob's RewardItem (the ad service is not served here): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

/** The reward of a rewarded ad (never granted by the stand-in). */
public interface RewardItem {
    int getAmount();

    @NonNull
    String getType();
}
