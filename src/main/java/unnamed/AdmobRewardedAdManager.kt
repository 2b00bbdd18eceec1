package unnamed

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import timber.log.Timber

/** Loads the AdMob rewarded ad shown before a quick-transaction import. */
class AdmobRewardedAdManager(private val context: Context) {

    /** The last loaded ad, until it is shown or fails to show. */
    var rewardedAd: RewardedAd? = null

    /**
     * Loads a rewarded ad for sourceTrigger. onRewarded is called once rewardedAd is ready to show;
     * onFailedToShow when no ad could be loaded.
     */
    fun showRewardedAd(sourceTrigger: String, onRewarded: () -> Unit, onFailedToShow: () -> Unit) {
        RewardedAd.load(context, REWARDED_AD_UNIT_ID, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                onRewarded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Timber.d("Rewarded ad for $sourceTrigger failed to load: ${error.message}")
                rewardedAd = null
                onFailedToShow()
            }
        })
    }

    companion object {
        /** AdMob's sample rewarded ad unit. */
        const val REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
    }
}

/** Forgets the manager's ad once it has been shown or could not be shown; then runs onClosed. */
class RewardedAdContentCallback(
    private val manager: AdmobRewardedAdManager,
    private val onClosed: (() -> Unit)?
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.rewardedAd = null
        onClosed?.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        manager.rewardedAd = null
        onClosed?.invoke()
    }
}
