/*
 * Shows a mixed list of category groups, an add-category row, an empty placeholder and native ads
 * in a RecyclerView, choosing each row's view type from the item's runtime class. getItemViewType
 * maps an item to a type, onCreateViewHolder inflates the matching binding, and the payload-taking
 * onBindViewHolder casts the item back and fills the row. A parent category row lays out its child
 * categories as inflated views inside a LinearLayout rather than in a nested RecyclerView. Taps on
 * parent rows, child rows and the add row are each debounced by 500 ms before they reach the
 * constructor callbacks.
 */
package com.telbelix.moneymanagement.presentation.screens.category

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.ItemCategoryAddMoreBinding
import com.telbelix.moneymanagement.databinding.ItemEmptyDataBinding
import com.telbelix.moneymanagement.databinding.ItemNativeAdsNormalType2Binding
import com.telbelix.moneymanagement.databinding.ItemParentCategoryBinding
import com.telbelix.moneymanagement.presentation.screens.category.models.AddCategory
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import com.telbelix.moneymanagement.presentation.screens.category.models.ParentCategory
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.EmptyData
import unnamed.BindingViewHolder
import unnamed.ItemDiffCallback
import unnamed.NativeAdViewHolder
import unnamed.getParentCategoryName
import unnamed.loadImage
import unnamed.resolveParentIconRes

/**
 * onClickCategory gets the chosen Category, with true only when the whole parent row was tapped,
 * and onClickAddNewCategory fires from the add row.
 */
class CategoryAdapter(
    private val onClickAddNewCategory: () -> Unit,
    private val onClickCategory: (category: Category, triggerByParent: Boolean) -> Unit
): ListAdapter<Any, RecyclerView.ViewHolder>(categoryDiffUtil) {

    /**
     * Each row is inflated with attachToParent false because RecyclerView attaches the view
     * itself; a view type that getItemViewType never returns ends in a RuntimeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_EMPTY_DATA -> EmptyDataItemViewHolder(ItemEmptyDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_ADD_CATEGORY_GROUP -> AddCategoryGroupViewHolder(ItemCategoryAddMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_PARENT_CATEGORY -> ParentCategoryViewHolder(ItemParentCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // Native ad item
            888 -> NativeAdViewHolder(ItemNativeAdsNormalType2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw RuntimeException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Will onBindViewHolder with 3 params instead
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The holder class follows from the view type chosen in getItemViewType, so each cast of
        // getItem matches its holder; payloads are ignored and the row is fully rebound every
        // time.
        when(holder) {
            is EmptyDataItemViewHolder -> {
                holder.binding.bind(getItem(position) as EmptyData)
            }
            is AddCategoryGroupViewHolder -> {
                holder.binding.bind(getItem(position) as AddCategory)
            }
            is ParentCategoryViewHolder -> {
                holder.binding.bind(getItem(position) as ParentCategory)
            }
            is NativeAdViewHolder -> {
                val nativeAd = getItem(position) as NativeAd
                // The headline, icon and call-to-action views are registered on the ad view before
                // setNativeAd, so the ads SDK can attach its click and impression handling to
                // them.
                val adView = holder.binding.rootView
                adView.headlineView = holder.binding.tvAdsTitle.apply { text = nativeAd.headline }
                adView.iconView = holder.binding.ivImageAds.apply {
                    // The icon shows only when the ad supplies one with a drawable; otherwise the
                    // image view is cleared, so a recycled row keeps no earlier ad's icon.
                    this.setImageDrawable(nativeAd.icon?.drawable)
                }
                // Shows the store name when the ad has one, otherwise the advertiser.
                holder.binding.tvAdsAdvertiser.text = nativeAd.store ?: nativeAd.advertiser
                // An ad without a star rating shows 0.0 instead of an empty label.
                holder.binding.tvAdsRating.text = nativeAd.starRating?.toString() ?: "0.0"
                adView.callToActionView = holder.binding.tvAdsAction.apply { text = nativeAd.callToAction }
                adView.setNativeAd(nativeAd)
            }
        }
    }

    /**
     * For example, an AddCategory item gives type 1 and a NativeAd gives 888; any class not listed
     * falls back to the empty-data type.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is AddCategory -> TYPE_ADD_CATEGORY_GROUP
            is ParentCategory -> TYPE_PARENT_CATEGORY
            is NativeAd -> 888
            is EmptyData -> TYPE_EMPTY_DATA
            else -> TYPE_EMPTY_DATA
        }
    }

    /**
     * @param categories reference to a list that contain any required category that should be shown to user
     * @param layout reference to the very layout that should be used to handle the data from [categories]
     * @param categoryView reference to the template layout that will be shown to user as an item
     */
    private fun addViewToLinearList(
        context: Context,
        layout: LinearLayout,
        categoryView: Int = R.layout.item_category,
        categories: List<Category>
    ) {
        // Children are cleared first because a recycled row may still hold the previous group's
        // category views.
        layout.removeAllViews()
        // An empty list hides the container entirely, matching the divider that the parent binding
        // hides in the same case.
        if (categories.isEmpty()) {
            layout.visibility = View.GONE
            return
        }

        layout.visibility = View.VISIBLE

        categories.forEach { category ->
            val categoryLayout = LayoutInflater.from(context).inflate(categoryView, layout, false)
            val ivCategory: ImageView = categoryLayout.findViewById(R.id.iv_category_icon)
            val tvTitle: TextView = categoryLayout.findViewById(R.id.tv_category_title)

            val iconRes = resolveParentIconRes(
                category.transactionCategoryType,
                R.drawable.ic_home_question,
                category.parentCategoryId
            )

            ivCategory.loadImage(iconRes)
            tvTitle.text = category.title

            // Weight 1 on every child makes the children split the layout's spare space equally
            // along its orientation.
            val param = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            param.weight = 1f

            categoryLayout.layoutParams = param

            // Ignores clicks that come within 500 ms of the previous one
            categoryLayout.setOnClickListener(object : View.OnClickListener {
                // The timestamp lives in this listener object, so each child view debounces on its
                // own; elapsed real time keeps counting through sleep and does not follow
                // wall-clock changes.
                private var lastTimeClicked: Long = 0

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                        return
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    // false marks a child pick, as opposed to a tap on the parent row.
                    onClickCategory(category, false)
                }
            })
            layout.addView(categoryLayout)
        }
    }

    private fun ItemParentCategoryBinding.bind(category: ParentCategory) {
        val context = root.context
        icon.loadImage(
            resolveParentIconRes(
                category.transactionCategoryType,
                R.drawable.ic_home_question,
                category.parentCategoryId
            )
        )
        // The title comes from the parent id through getParentCategoryName, not from
        // category.title.
        title.text = getParentCategoryName(context, category.parentCategoryId)
        divider.visibility = if (category.categoryList.isEmpty()) View.GONE else View.VISIBLE
        addViewToLinearList(
            context = context,
            layout = categories,
            categories = category.categoryList
        )
        // A new listener is set on every bind, which replaces the one from the previous item and
        // restarts its debounce timer.
        parentCategory.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                // The parent is wrapped as a Category with isParentCategorySelected set and
                // triggerByParent true, so the receiver can tell a whole-group pick from a child
                // pick.
                onClickCategory(
                    Category(
                        parentCategoryId = category.parentCategoryId,
                        isParentCategorySelected = true,
                        transactionCategoryType = category.transactionCategoryType,
                        title = category.title,
                        icon = category.icon
                    ),
                    true
                )
            }
        })
    }

    private fun ItemEmptyDataBinding.bind(data: EmptyData) {
        // No action
    }

    private fun ItemCategoryAddMoreBinding.bind(category: AddCategory) {
        // Uses the same 500 ms per-listener debounce as the category rows.
        root.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                onClickAddNewCategory()
            }
        })
    }

    class EmptyDataItemViewHolder(binding: ItemEmptyDataBinding): BindingViewHolder<ItemEmptyDataBinding>(binding)

    class AddCategoryGroupViewHolder(binding: ItemCategoryAddMoreBinding): BindingViewHolder<ItemCategoryAddMoreBinding>(binding)

    class ParentCategoryViewHolder(binding: ItemParentCategoryBinding): BindingViewHolder<ItemParentCategoryBinding>(binding)

    companion object {
        /**
         * These view type ids are shared by getItemViewType and onCreateViewHolder; native ads use
         * the literal 888, so these values must stay different from it.
         */
        const val TYPE_EMPTY_DATA = 0
        const val TYPE_ADD_CATEGORY_GROUP = 1
        const val TYPE_PARENT_CATEGORY = 2
    }
}

/**
 * Items are matched by plain equality, so an item whose contents change counts as a different item
 * and is dispatched as a removal plus an insertion, not as an in-place change.
 */
private val categoryDiffUtil = object : ItemDiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: Any, newItem: Any): Any = true
}
