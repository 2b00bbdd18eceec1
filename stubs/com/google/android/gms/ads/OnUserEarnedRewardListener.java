// Stand-in for AdMob's OnUserEarnedRewardListener (the ad service is not served here): the reward of a rewarded ad.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Told when the user has earned a rewarded ad's reward; the {@code show(activity) { ... }} lambda. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(@NonNull RewardItem reward);
}
