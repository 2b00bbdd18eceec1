package unnamed

import com.telbelix.moneymanagement.databinding.ItemNativeAdsNormalType2Binding

/** A list row that shows a native ad. */
class NativeAdViewHolder(binding: ItemNativeAdsNormalType2Binding) : BindingViewHolder<ItemNativeAdsNormalType2Binding>(binding)
