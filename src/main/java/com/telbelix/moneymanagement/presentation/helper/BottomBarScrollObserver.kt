/*
 * Turns scroll deltas from a RecyclerView, or from a View scroll-change callback, into updates of
 * visibility state flows held by MainActivity. With any other activity the getters yield null and
 * every update is skipped. Each scroll of at least five pixels, while the owner is at least
 * STARTED, shows the bottom bar when the delta is zero or negative and hides it when the delta is
 * positive. For RecyclerViews the observer can also watch one tagged calculator item and set the
 * matching total view flag to false while that item overlaps the list's drawing area, and true
 * otherwise. Each bind call attaches a new observer.
 */
package com.telbelix.moneymanagement.presentation.helper

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telbelix.moneymanagement.presentation.MainActivity
import kotlinx.coroutines.flow.update
import kotlin.math.abs

class BottomBarScrollObserver(
    private val activity: Activity,
    private val owner: LifecycleOwner,
    private val isObserveViewComponent: Boolean = false,
    private val tagViewComponent: String? = null
) : RecyclerView.OnScrollListener(), View.OnScrollChangeListener {
    /**
     * the bottom bar is shown when the scroll delta is at most this value
     */
    private var baseLine: Int = 0

    /**
     * minimum scroll delta that changes the bottom bar visibility
     */
    private val thresholdPixel: Int = 5

    /**
     * Read through a safe cast on every access, so the flows are looked up fresh each time rather
     * than held.
     */
    private val bottomBarVisibilityState
        get() = (activity as? MainActivity)?.bottomBarVisibilityState

    private val totalSpendingViewVisibilityState
        get() = (activity as? MainActivity)?.totalSpendingViewVisibilityState
    private val totalIncomeViewVisibilityState
        get() = (activity as? MainActivity)?.totalIncomeViewVisibilityState

    /**
     * Overlap test: returns true when the child's vertical span from y to y plus height intersects
     * the recycler's drawing rect by any amount.
     */
    private fun isViewVisibleOnScreen(view: View, recyclerView: RecyclerView): Boolean {
        val rect = Rect()
        recyclerView.getDrawingRect(rect)
        val top = view.y
        val bottom = view.height + top

        return rect.top < bottom && rect.bottom > top
    }

    private fun onScrollTransactionStateHandler(rv: RecyclerView) {
        if (isObserveViewComponent && tagViewComponent != null
            && tagViewComponent == "TAG_TYPE_SPENDING_CALCULATOR"
        ) {
            // When the tagged item is not laid out, findViewWithTag returns null; this counts as
            // not visible, so the total view is shown.
            val view = rv.findViewWithTag<View>(tagViewComponent)
            if (view != null && view.tag == "TAG_TYPE_SPENDING_CALCULATOR" && isViewVisibleOnScreen(view, rv)) {
                totalSpendingViewVisibilityState?.update { false }
            } else {
                totalSpendingViewVisibilityState?.update { true }
            }
        }
        if (isObserveViewComponent && tagViewComponent != null
            && tagViewComponent == "TAG_TYPE_INCOME_CALCULATOR"
        ) {
            val view = rv.findViewWithTag<View>(tagViewComponent)
            if (view != null && view.tag == "TAG_TYPE_INCOME_CALCULATOR" && isViewVisibleOnScreen(view, rv)) {
                totalIncomeViewVisibilityState?.update { false }
            } else {
                totalIncomeViewVisibilityState?.update { true }
            }
        }
    }

    private fun onScrolledHandler(dy: Int) {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // Deltas under thresholdPixel leave the flag unchanged. For example, dy = 3 is
            // ignored, dy = -6 gives -6 <= 0 and shows the bar, and dy = 6 hides it.
            if (abs(dy) >= thresholdPixel)
                bottomBarVisibilityState?.update { dy <= baseLine }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrolledHandler(dy)
        onScrollTransactionStateHandler(recyclerView)
    }

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The delta is derived from absolute positions: scrollY 120 after 100 gives 20, which
        // hides the bar. Tagged item tracking does not run on this path.
        onScrolledHandler(scrollY - oldScrollY)
    }
}

fun ScrollView.bindBottomBarScrollObserver(
    activity: Activity,
    owner: LifecycleOwner,
) {

    // For a ScrollView only the scroll delta is observed, because the tag tracking needs a
    // RecyclerView.
    setOnScrollChangeListener(BottomBarScrollObserver(activity, owner))
}

fun RecyclerView.bindBottomBarScrollObserver(
    activity: Activity,
    owner: LifecycleOwner,
    isObserveViewComponent: Boolean = false,
    tagViewComponent: String? = null
) {

    // Observers added by repeated calls all run, each updating the same flows on every scroll.
    addOnScrollListener(
        BottomBarScrollObserver(
            activity,
            owner,
            isObserveViewComponent,
            tagViewComponent
        )
    )
}
