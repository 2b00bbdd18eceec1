package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.telbelix.moneymanagement.core.navigator.fragnav.FragNavController
import com.telbelix.moneymanagement.core.navigator.fragnav.FragmentTransactionType

/** A destination: builds a new fragment each time it is opened. */
open class Screen(screen: () -> Fragment) {
    val creator: () -> Fragment = screen
}

/** A destination that is a root tab of the activity: id is its tab index. */
open class IdScreen(val id: Int, screen: () -> Fragment) : Screen(screen)

/**
 * Moves between screens in the activity's container: root tabs, each with its own stack of pushed
 * screens, and fragment results between screens.
 */
class Navigator(
    private val navController: FragNavController,
    private val handleBackPressed: () -> Unit
) {
    class State(val currentScreenId: Int)

    inner class BackStack {
        /** Screens pushed above the current tab's root. */
        val entryCount: Int get() = (navController.stacks.getOrNull(navController.currentTabIndex)?.size ?: 1) - 1
    }

    val state: State get() = State(navController.currentTabIndex)

    val backStack = BackStack()

    fun currentFragment(): Fragment? = navController.findCurrentFragment()

    /**
     * A root screen opens its tab afresh. Another screen is pushed onto the current tab; without
     * isPushNavigate it takes the place of the screen on top, unless that is the tab's root.
     */
    fun navigateTo(screen: Screen, isPushNavigate: Boolean = false) {
        if (screen is IdScreen) {
            switchTab(screen.id, screen.creator)
            return
        }
        val stack = navController.stacks[navController.currentTabIndex]
        val transaction = navController.createTransaction(navController.defaultTransactionOptions, false, true)
        val current = navController.findCurrentFragment()
        if (current != null) {
            if (!isPushNavigate && stack.size > 1) {
                transaction.remove(current)
                navController.fragmentCache.remove(stack.pop())
            } else {
                navController.hideFragment(transaction, current)
            }
        }
        val fragment = screen.creator()
        val tag = navController.generateTag(fragment)
        stack.push(tag)
        navController.showFragment(transaction, tag) { fragment }
        navController.currentFragment = fragment
        FragNavController.commitTransaction(transaction, navController.defaultTransactionOptions)
        navController.tabTransactionListener?.onFragmentTransaction(fragment, FragmentTransactionType.PUSH)
    }

    /**
     * Shows root tab index with what its stack holds, or with a new root from creator (the stack
     * starts over when creator is given).
     */
    fun switchTab(index: Int, creator: (() -> Fragment)? = null) {
        if (creator == null && index == navController.currentTabIndex) return
        val stack = navController.stacks[index]
        val transaction = navController.createTransaction(navController.defaultTransactionOptions, false, false)
        val current = navController.findCurrentFragment()
        if (creator != null) {
            for (tag in stack) {
                navController.findFragmentByTag(tag)?.takeIf { it !== current }?.let { transaction.remove(it) }
                navController.fragmentCache.remove(tag)
            }
            stack.clear()
        }
        if (current != null) {
            if (creator != null && index == navController.currentTabIndex) transaction.remove(current)
            else navController.hideFragment(transaction, current)
        }
        val create = creator ?: { navController.rootFragmentListener!!.getRootFragment(index) }
        val fragment = if (stack.isEmpty()) {
            create().also { root ->
                val tag = navController.generateTag(root)
                stack.push(tag)
                navController.showFragment(transaction, tag) { root }
            }
        } else {
            navController.showFragment(transaction, stack.peek(), create)
        }
        navController.currentTabIndex = index
        navController.currentFragment = fragment
        FragNavController.commitTransaction(transaction, navController.defaultTransactionOptions)
        navController.tabTransactionListener?.onTabTransaction(fragment, index)
    }

    /** Closes the screen on top of the current tab; the tab's root stays. */
    fun navigateBack(animated: Boolean = true): Boolean {
        val stack = navController.stacks[navController.currentTabIndex]
        if (stack.size <= 1) return false
        val transaction = navController.createTransaction(navController.defaultTransactionOptions, true, animated)
        navController.findFragmentByTag(stack.pop())?.let { transaction.remove(it) }
        val fragment = navController.showFragment(transaction, stack.peek()) {
            navController.rootFragmentListener!!.getRootFragment(navController.currentTabIndex)
        }
        navController.currentFragment = fragment
        FragNavController.commitTransaction(transaction, navController.defaultTransactionOptions)
        navController.tabTransactionListener?.onFragmentTransaction(fragment, FragmentTransactionType.POP)
        return true
    }

    /** The back key: the screen on top may take it; else it closes, or the activity handles it at a root. */
    fun goBack() {
        if ((currentFragment() as? BaseFragment<*>)?.handleBackPressed() == true) return
        if (!navigateBack()) handleBackPressed()
    }

    fun setFragmentResult(bundle: Bundle, key: String) {
        navController.fragmentManager.setFragmentResult(key, bundle)
    }

    fun setFragmentResultListener(key: String, owner: LifecycleOwner, listener: (String, Bundle) -> Unit) {
        navController.fragmentManager.setFragmentResultListener(key, owner, listener)
    }
}

/** The navigator of the activity a fragment is in, for fragments that are not a BaseFragment. */
val Fragment.navigator: Navigator? get() = getNavigator(this)
