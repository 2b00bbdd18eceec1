package unnamed

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.telbelix.moneymanagement.databinding.ItemNativeAdsNormalTypeBinding

/** Loads the AdMob native ads shown inside the app's lists. */
class AdmobAdsManager(private val context: Context) {

    /**
     * Asks for numberOfAdToLoad native ads for the list named placementName. onAdsLoaded gets the
     * ads once the loader is done; onAdsLoadFailed is called when none could be loaded.
     */
    fun loadNativeAds(
        numberOfAdToLoad: Int,
        placementName: String,
        onAdsLoaded: (List<NativeAd>) -> Unit,
        onAdsLoadFailed: () -> Unit
    ) {
        val nativeAds = ArrayList<NativeAd>()
        lateinit var adLoader: AdLoader
        adLoader = AdLoader.Builder(context, NATIVE_AD_UNIT_ID)
            .forNativeAd { nativeAd ->
                nativeAds.add(nativeAd)
                if (!adLoader.isLoading) onAdsLoaded(nativeAds.toList())
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    if (!adLoader.isLoading) {
                        if (nativeAds.isEmpty()) onAdsLoadFailed() else onAdsLoaded(nativeAds.toList())
                    }
                }
            })
            .build()
        adLoader.loadAds(AdRequest.Builder().build(), numberOfAdToLoad)
    }

    companion object {
        /** AdMob's sample native ad unit; every placement shares it. */
        const val NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"
    }
}

/** Shows a native ad in a list row: title, rating, icon and call to action. */
fun ItemNativeAdsNormalTypeBinding.bindNativeAd(nativeAd: NativeAd) {
    tvAdsTitle.text = nativeAd.headline
    tvAdsRating.text = nativeAd.starRating?.toString() ?: "0.0"
    tvAdsAdvertiser.text = nativeAd.store ?: nativeAd.advertiser
    tvAdsAction.text = nativeAd.callToAction
    ivImageAds.setImageDrawable(nativeAd.icon?.drawable)
    rootView.headlineView = tvAdsTitle
    rootView.iconView = ivImageAds
    rootView.callToActionView = tvAdsAction
    rootView.setNativeAd(nativeAd)
}
