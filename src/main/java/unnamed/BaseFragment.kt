/*
 * Adds shared navigation and layout behaviour on top of BindingFragment. The navigator is found by
 * walking up through parent BaseFragments until the hosting NavigationActivity is reached. Bottom
 * bar visibility is written to the host MainActivity's state, but only on behalf of the
 * navigator's current fragment. Back-press, error-code and return hooks default to doing nothing,
 * for subclasses to override. When both the fragment and the activity report a top bar, the bound
 * view is wrapped in a FrameLayout padded below that bar.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.core.navigator.NavigationActivity
import com.telbelix.moneymanagement.presentation.MainActivity

open class BaseFragment<VB : ViewBinding> : BindingFragment<VB>() {

    open val hasTopBar: Boolean = true
    open val windowLightNavigationBar: Boolean = true
    open val windowLightStatusBar: Boolean = false

    open val hasBottomBar: Boolean = false

    /**
     * Resolves recursively: a nested fragment asks its parent BaseFragment, and the outermost one
     * asks the activity. The result is null if the parent is not a BaseFragment and the activity
     * is not a NavigationActivity.
     */
    open val navigator: Navigator?
        get() = when {
            parentFragment is BaseFragment<*> -> (parentFragment as? BaseFragment<*>)?.navigator
            else -> (activity as? NavigationActivity<*>)?.navigator
        }

    fun handleBottomBarAppearance(visible: Boolean, fragment: Fragment) {
        val currentNavigator = navigator
        // Requests from a fragment that is not the navigator's current one are ignored, so only
        // the visible screen can show or hide the bottom bar.
        if (currentNavigator?.currentFragment() == fragment) {
            // Hosts other than MainActivity, or a null state, leave visibility unchanged without
            // any error.
            val navigationActivity = this.requireActivity() as? MainActivity
            if (navigationActivity != null) {
                val visibilityState = navigationActivity.bottomBarVisibilityState
                if (visibilityState != null) {
                    // retry until the new visibility is stored without a concurrent change
                    var current: Boolean
                    do {
                        val stateFlow = visibilityState
                        current = stateFlow.value
                    } while (!stateFlow.compareAndSet(current, visible))
                }
            }
        }
    }

    open fun handleBackPressed(): Boolean {
        return false
    }

    open fun handleErrorCode(res: Int): Boolean {
        return false
    }
    open fun onFragmentReturn() {
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Both flags must be true. For example, a fragment with hasTopBar true inside an activity
        // whose hasTopBar is false gets its view back unwrapped.
        return if (hasTopBar && (activity as? NavigationActivity<*>)?.hasTopBar == true) {
            FrameLayout(requireContext()).apply {
                addView(
                    view,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )

                // Only the top padding is replaced, by the dp54 dimension. The side and bottom
                // padding of the new FrameLayout are kept, so the content starts that many pixels
                // lower.
                val topBarHeight = resources.getDimensionPixelSize(R.dimen.dp54)
                setPadding(paddingLeft, topBarHeight, paddingRight, paddingBottom)
            }
        } else {
            view
        }
    }
}
