/*
 * Keeps one stack of fragment tags per root tab and shows the matching fragments in a single
 * container through fragment transactions. Lookups by tag try a weak-reference cache first, which
 * showFragment fills, and then the FragmentManager, so a fragment the cache has lost can still be
 * found. A caller builds a transaction with createTransaction, adds hide and show steps with
 * hideFragment and showFragment, and then commits it with commitTransaction. findCurrentFragment
 * resolves the top tag of the stack at currentTabIndex and keeps the result in currentFragment.
 */
package com.telbelix.moneymanagement.core.navigator.fragnav

import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.lang.ref.WeakReference
import java.util.Stack
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * One stack of fragment tags per root tab, kept in the container of the activity. NavigationActivity
 * sets it up and restores it; Navigator switches tabs, pushes and pops through it.
 */
class FragNavController(val fragmentManager: FragmentManager, val containerId: Int) {

    var tabTransactionListener: TabTransactionListener? = null
    var rootFragmentListener: RootFragmentListener? = null
    var defaultTransactionOptions: TransactionOptions? = null
    var createEager: Boolean = false
    @FragmentHideStrategy
    var fragmentHideStrategy: Int = DETACH
    var savedCurrentTab: Int = 0
    var currentFragment: Fragment? = null
    @TabIndex
    var currentTabIndex: Int = 0

    /**
     * Indexed by tab; the top of each stack is the tag of the fragment shown for that tab.
     */
    val stacks: MutableList<Stack<String>> = ArrayList()
    /**
     * Weak references, so the cache does not keep dropped fragments alive; a cleared entry falls
     * back to the FragmentManager.
     */
    val fragmentCache: MutableMap<String, WeakReference<Fragment>> = HashMap()
    /**
     * Grows on every try in generateTag, including tries whose tag was already taken.
     */
    private var tagCount = 0

    /**
     * Null when neither the cache nor the FragmentManager knows the tag.
     */
    fun findFragmentByTag(tag: String): Fragment? =
        fragmentCache[tag]?.get() ?: fragmentManager.findFragmentByTag(tag)

    /** A transaction with the options' animations, the pop ones when popping. */
    fun createTransaction(options: TransactionOptions?, isPopping: Boolean, animated: Boolean): FragmentTransaction {
        val transaction = fragmentManager.beginTransaction()
        // Animations are set only when the caller asks for them and the options enable them; null
        // options give none.
        if (animated && options != null && options.isAnimated) {
            if (isPopping) {
                transaction.setCustomAnimations(options.popEnterAnim, options.popExitAnim)
            } else {
                transaction.setCustomAnimations(options.enterAnim, options.exitAnim)
            }
        }
        // Reordering lets the FragmentManager optimise the operations inside this one transaction.
        return transaction.setReorderingAllowed(true)
    }

    /** A tag no fragment holds yet: after a recreate the count starts again under restored tags. */
    fun generateTag(fragment: Fragment): String {
        var tag: String
        // For a fragment class com.x.HomeFragment with tagCount 0, the first try is
        // "com.x.HomeFragment1"; if that tag is held, the next is "...2", and so on to the first
        // free tag.
        do tag = fragment.javaClass.name + ++tagCount while (findFragmentByTag(tag) != null)
        return tag
    }

    fun findCurrentFragment(): Fragment? {
        // The cached fragment is reused only while it is still added and not detached.
        currentFragment?.let { if (it.isAdded && !it.isDetached) return it }
        // Null when the tab has no stack or its stack is empty.
        val tag = stacks.getOrNull(currentTabIndex)?.lastOrNull() ?: return null
        return findFragmentByTag(tag).also { currentFragment = it }
    }

    /** Takes the fragment out of sight, as fragmentHideStrategy says. */
    fun hideFragment(transaction: FragmentTransaction, fragment: Fragment) {
        // DETACH, which is also the default for any other value, keeps the fragment in the manager
        // so showFragment can attach it; REMOVE drops it, so the next showFragment builds a new
        // one.
        when (fragmentHideStrategy) {
            HIDE -> transaction.hide(fragment)
            REMOVE -> transaction.remove(fragment)
            else -> transaction.detach(fragment)
        }
    }

    /** Shows the fragment under tag again, or adds a new one from create when it is gone. */
    fun showFragment(transaction: FragmentTransaction, tag: String, create: () -> Fragment): Fragment {
        // A fragment that is neither added nor detached counts as gone.
        val fragment = findFragmentByTag(tag)?.takeIf { it.isAdded || it.isDetached }
        if (fragment == null) {
            return create().also {
                // Cached before it is added, so lookups by tag find it before the transaction
                // commits.
                fragmentCache[tag] = WeakReference(it)
                transaction.add(containerId, it, tag)
            }
        }
        // Attach undoes DETACH and show undoes HIDE.
        if (fragment.isDetached) transaction.attach(fragment) else transaction.show(fragment)
        return fragment
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class FragmentHideStrategy

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
        FragmentTransaction.TRANSIT_FRAGMENT_CLOSE,
        FragmentTransaction.TRANSIT_FRAGMENT_FADE,
        FragmentTransaction.TRANSIT_ENTER_MASK,
        FragmentTransaction.TRANSIT_EXIT_MASK,
        FragmentTransaction.TRANSIT_NONE)
    annotation class Transit

    @Retention(AnnotationRetention.SOURCE)
    annotation class TabIndex

    companion object {
        /**
         * The values fragmentHideStrategy takes.
         */
        const val DETACH = 0
        const val HIDE = 1
        const val REMOVE = 2

        const val KEY_SELECTED_STACK = "SELECTED_STACK"
        const val KEY_CURRENT_FRAGMENT_TAG = "CURRENT_FRAGMENT_TAG"
        const val KEY_STACKS = "STACKS"
        const val KEY_CURRENT_TAB = "CURRENT_TAB"

        fun commitTransaction(transaction: FragmentTransaction, options: TransactionOptions?) {
            // Commits synchronously and even after state is saved, so the fragments are in place
            // when this returns.
            transaction.commitNowAllowingStateLoss()
        }
    }
}

/**
 * Receives tab switches with the new index, and pushes, pops or replaces inside a tab.
 */
interface TabTransactionListener {
    fun onTabTransaction(fragment: Fragment?, index: Int)

    fun onFragmentTransaction(fragment: Fragment?, transactionType: FragmentTransactionType)
}

/**
 * Supplies the number of root tabs and the root fragment for each index.
 */
interface RootFragmentListener {
    fun getNumberOfRootFragments(): Int

    fun getRootFragment(index: Int): Fragment
}

enum class FragmentTransactionType { PUSH, POP, REPLACE }

/**
 * Mutable; TransactionOptions copies its values when built, so later changes to the builder do not
 * reach the options.
 */
class TransactionOptionsBuilder {
    var enterAnim = 0
    var exitAnim = 0
    var popEnterAnim = 0
    var popExitAnim = 0
    var isAnimated = false
}

class TransactionOptions(builder: TransactionOptionsBuilder) {
    val enterAnim = builder.enterAnim
    val exitAnim = builder.exitAnim
    val popEnterAnim = builder.popEnterAnim
    val popExitAnim = builder.popExitAnim
    val isAnimated = builder.isAnimated
}
