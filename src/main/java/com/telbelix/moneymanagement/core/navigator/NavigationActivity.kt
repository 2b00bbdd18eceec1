/*
 * Base activity that runs fragment navigation through a FragNavController and keeps a
 * no-connection dialog in step with the network. On create it wires the controller to itself, then
 * either restores the tab stacks from the saved bundle or builds fresh ones holding the first root
 * screen. onSaveInstanceState writes those stacks as JSON arrays of fragment tags, and
 * initNavigation reads them back, so both must agree on keys and format. Subclasses supply the
 * root screens and container id, which the controller reads back through the RootFragmentListener
 * callbacks.
 */
package com.telbelix.moneymanagement.core.navigator

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.core.viewBinding.BindingActivity
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.screens.common.CloseAppFragment
import com.telbelix.moneymanagement.presentation.screens.common.SignOutFragment
import com.telbelix.moneymanagement.presentation.screens.networkdetector.NetworkDetectorFlow
import com.telbelix.moneymanagement.presentation.screens.networkdetector.NoInternetConnectionFragment
import java.lang.ref.WeakReference
import java.util.Stack
import org.json.JSONArray
import com.telbelix.moneymanagement.core.navigator.fragnav.FragNavController
import com.telbelix.moneymanagement.core.navigator.fragnav.FragmentTransactionType
import com.telbelix.moneymanagement.core.navigator.fragnav.RootFragmentListener
import com.telbelix.moneymanagement.core.navigator.fragnav.TabTransactionListener
import com.telbelix.moneymanagement.core.navigator.fragnav.TransactionOptions
import com.telbelix.moneymanagement.core.navigator.fragnav.TransactionOptionsBuilder
import unnamed.BaseFragment
import unnamed.IdScreen
import unnamed.Navigator
import unnamed.collectWithLifecycle
import unnamed.makeStatusBarTextDark
import unnamed.onScreenChanged

abstract class NavigationActivity<VB : ViewBinding> : BindingActivity<VB>(), TabTransactionListener,
    RootFragmentListener {

    /**
     * Built on first use, it gets the controller and this activity's handleBackPressed, so a
     * subclass override of that hook is the one the navigator calls.
     */
    val navigator: Navigator by lazy {
        Navigator(
            navController,
            handleBackPressed = ::handleBackPressed
        )
    }

    /**
     * Lazy because containerId is abstract and comes from the subclass; the first access is in
     * initNavigation, after super.onCreate.
     */
    private val navController: FragNavController by lazy {
        FragNavController(
            supportFragmentManager,
            containerId
        )
    }

    private val networkDetectorFlow by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetworkDetectorFlow(
            this
        )
    }

    /**
     * Each dialog is shown under a fixed tag, so findFragmentByTag can tell whether one is already
     * attached and keep it to a single instance.
     */
    private val noInternetConnectionFragmentTag = "noInternetConnectionFragmentTag"

    private val signOutFragmentTag = "signOutFragmentTag"

    private val closeAppFragmentTag = "closeAppFragmentTag"

    /**
     * Runs before super.onCreate and before any navigation is set up.
     */
    open fun onPreCreate(savedInstanceState: Bundle?) {}

    open fun handleBackPressed() {}

    /**
     * The size of this array is the number of tabs, and entry i builds the root fragment of tab i.
     */
    abstract val rootScreens: Array<IdScreen>

    abstract val containerId: Int

    open val hasTopBar: Boolean = false

    open val isLightStatusBar: Boolean = true

    /** After a sign-out: a fresh main screen, whose start finds no signed-in user and opens First. */
    fun openFirstScreen() {
        openMainScreen()
    }

    /**
     * finishAffinity closes this activity and those below it in the task, so back cannot return to
     * them from the new MainActivity.
     */
    fun openMainScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    /**
     * Does nothing if a sign-out dialog is already attached under its tag.
     */
    fun signOutScreen() {
        if (supportFragmentManager.findFragmentByTag(signOutFragmentTag) == null) {
            SignOutFragment().show(supportFragmentManager, signOutFragmentTag)
        }
    }

    fun closeAppScreen() {
        if (supportFragmentManager.findFragmentByTag(closeAppFragmentTag) == null) {
            CloseAppFragment().show(supportFragmentManager, closeAppFragmentTag)
        }
    }

    /**
     * Both listeners are set first, because the rest of this method reads rootFragmentListener and
     * notifies tabTransactionListener.
     */
    open fun initNavigation(savedInstanceState: Bundle?) {
        navController.tabTransactionListener = this
        navController.rootFragmentListener = this
        navController.defaultTransactionOptions = TransactionOptions(
            TransactionOptionsBuilder().apply {
                popEnterAnim = R.anim.fragment_pop_enter
                popExitAnim = R.anim.fragment_pop_exit
                enterAnim = R.anim.fragment_enter
                exitAnim = R.anim.fragment_exit
                isAnimated = true
            }
        )
        navController.createEager = true
        navController.fragmentHideStrategy = 1

        val controller = navController
        val listener = controller.rootFragmentListener
            ?: throw IndexOutOfBoundsException("Either a root fragment(s) needs to be set, or a fragment listener")
        // Only the fresh setup uses this count, to create one empty stack per root screen.
        val numberOfRootFragments = listener.getNumberOfRootFragments()
        val stacks = controller.stacks

        // Try to restore the stacks saved in onSaveInstanceState
        val restored = if (savedInstanceState == null) {
            false
        } else {
            // The selected stack and current fragment are read before the stacks; if parsing
            // fails, the catch resets both.
            controller.savedCurrentTab = savedInstanceState.getInt(FragNavController.KEY_SELECTED_STACK, 0)
            val currentTag = savedInstanceState.getString(FragNavController.KEY_CURRENT_FRAGMENT_TAG)
            if (currentTag != null) {
                controller.currentFragment = controller.findFragmentByTag(currentTag)
            }
            try {
                // If the saved stacks string cannot be parsed, it throws into the catch and the
                // fresh setup below runs instead.
                val stacksJson = JSONArray(savedInstanceState.getString(FragNavController.KEY_STACKS))
                // Stacks are appended in saved order, so saved array i becomes stack i, the stack
                // of tab i.
                for (stackIndex in 0 until stacksJson.length()) {
                    val stackJsonArray = stacksJson.getJSONArray(stackIndex)
                    val stack = Stack<String>()
                    (0 until stackJsonArray.length())
                        .map { stackJsonArray.getString(it) }
                        .filter { !it.isNullOrEmpty() && !"null".equals(it, ignoreCase = true) }
                        .forEach { stackItem ->
                            if (stackItem != null) {
                                stack.add(stackItem)
                            }
                        }
                    stacks.add(stack)
                }
                // A saved tab of 2 selects tab 2 and notifies the listener; a value such as 25
                // leaves the tab index as it was.
                val selectedIndex = savedInstanceState.getInt(FragNavController.KEY_CURRENT_TAB)
                // Only tab indexes 0..19 are accepted
                if (selectedIndex in 0 until 20) {
                    controller.currentTabIndex = selectedIndex
                    controller.tabTransactionListener?.onTabTransaction(controller.currentFragment, selectedIndex)
                }
                true
            } catch (e: Throwable) {
                // Partly restored stacks are cleared so the fresh setup starts from an empty list.
                controller.savedCurrentTab = 0
                controller.currentFragment = null
                stacks.clear()
                false
            }
        }

        // Fresh setup: with three root screens this makes three empty stacks and selects tab 0.
        if (!restored) {
            stacks.clear()
            for (index in 0 until numberOfRootFragments) {
                stacks.add(Stack())
            }
            controller.currentTabIndex = 0
            if (stacks.size < 0) {
                throw IndexOutOfBoundsException("Starting index cannot be larger than the number of stacks")
            }
            controller.currentTabIndex = 0

            // Remove fragments left over in the fragment manager
            var fragmentManager = controller.fragmentManager
            // Fragments the manager still holds are removed in one transaction, and their tags are
            // dropped from the cache, so they cannot sit under the new root.
            val existingFragments = fragmentManager.fragments.toMutableList()
            if (existingFragments.isNotEmpty()) {
                val transaction = controller.createTransaction(controller.defaultTransactionOptions, false, true)
                for (fragment in existingFragments) {
                    val tag = fragment.tag
                    if (tag != null) {
                        controller.fragmentCache.remove(tag)
                    }
                    transaction.remove(fragment)
                }
                FragNavController.commitTransaction(transaction, controller.defaultTransactionOptions)
            }

            // Dismiss open dialogs
            val currentFragment = controller.findCurrentFragment()
            // Dialogs are looked for in the current fragment's child manager when that fragment is
            // added, and otherwise in the activity's manager.
            if (currentFragment != null && currentFragment.isAdded) {
                fragmentManager = currentFragment.childFragmentManager
            }
            for (fragment in fragmentManager.fragments) {
                if (fragment is DialogFragment) {
                    fragment.dismiss()
                }
            }

            // Add the first root fragment
            val transaction = controller.createTransaction(controller.defaultTransactionOptions, false, false)
            controller.currentTabIndex = 0
            // The root comes from getRootFragment(0), that is rootScreens[0].creator; its tag goes
            // onto stack 0 and the cache holds it only by weak reference.
            val rootFragment = controller.rootFragmentListener?.getRootFragment(0)
                ?: throw IllegalStateException("Either you haven't past in a fragment at this index in your constructor, or you haven't provided a way to create it while via your RootFragmentListener.getRootFragment(index)")
            val tag = controller.generateTag(rootFragment)
            stacks[controller.currentTabIndex].push(tag)
            controller.fragmentCache[tag] = WeakReference(rootFragment)
            transaction.add(controller.containerId, rootFragment, tag)
            controller.currentFragment = rootFragment
            controller.currentTabIndex = 0
            FragNavController.commitTransaction(transaction, controller.defaultTransactionOptions)
            // Notifying the listener here runs onScreenChanged for the first screen.
            controller.tabTransactionListener?.onTabTransaction(controller.findCurrentFragment(), controller.currentTabIndex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // onPreCreate runs before super.onCreate, and navigation is set up only after
        // super.onCreate has restored the fragment manager's state.
        onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        window.makeStatusBarTextDark()
        initNavigation(savedInstanceState)
        // System back is routed to the navigator, not to the default back handling.
        onBackPressedDispatcher.addCallback(this) {
            navigator.goBack()
        }
        // One collector for the activity's life: it follows the network while started.
        networkDetectorFlow.observeNetworkChanges().collectWithLifecycle(this) { isNetworkAvailable ->
            onNetworkStateChanged(isNetworkAvailable)
        }
    }

    /**
     * Both tab switches and fragment transactions end in onScreenChanged.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        onScreenChanged()
    }

    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragmentTransactionType) {
        // Only a POP calls onFragmentReturn, on the revealed fragment and only when it is a
        // BaseFragment.
        if (transactionType === FragmentTransactionType.POP) {
            val baseFragment = fragment as? BaseFragment<*>
            baseFragment?.onFragmentReturn()
        }
        onScreenChanged()
    }

    override fun getNumberOfRootFragments(): Int {
        return rootScreens.size
    }

    override fun getRootFragment(index: Int): Fragment {
        // An index at or beyond rootScreens.size throws ArrayIndexOutOfBoundsException.
        return rootScreens[index].creator.invoke()
    }

    fun showToast(res: Int) {
        Toast.makeText(this, getString(res), Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Offline with no dialog attached shows it, online dismisses it if present, and offline with
     * the dialog already attached does nothing.
     */
    open fun onNetworkStateChanged(isNetworkAvailable: Boolean) {
        if (!isNetworkAvailable && supportFragmentManager.findFragmentByTag(noInternetConnectionFragmentTag) == null) {
            NoInternetConnectionFragment().show(supportFragmentManager, noInternetConnectionFragmentTag)
        } else if (isNetworkAvailable) {
            val dialog = supportFragmentManager.findFragmentByTag(noInternetConnectionFragmentTag)
            (dialog as? NoInternetConnectionFragment)?.dismiss()
        }
    }

    public override fun onResume() {
        super.onResume()
        // Re-applies the current state, so the dialog matches the network once the activity is
        // back in front.
        onNetworkStateChanged(networkDetectorFlow.isNetworkAvailable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val controller = navController
        // These keys are the ones initNavigation reads, and KEY_CURRENT_TAB holds the index it
        // checks against 0..19.
        outState.putInt(FragNavController.KEY_SELECTED_STACK, controller.savedCurrentTab)
        outState.putInt(FragNavController.KEY_CURRENT_TAB, controller.currentTabIndex)
        val fragment = controller.findCurrentFragment()
        fragment?.let {
            // The tag may be null; restore then skips looking up the current fragment.
            outState.putString(FragNavController.KEY_CURRENT_FRAGMENT_TAG, fragment.tag)
        }
        try {
            // Stacks are written as an array of arrays of tags, e.g. [["a","b"],["c"]] for two
            // tabs, and read back in the same order.
            val stacksJson = JSONArray()
            for (stack in controller.stacks) {
                val stackJsonArray = JSONArray()
                for (stackItem in stack) {
                    stackJsonArray.put(stackItem)
                }
                stacksJson.put(stackJsonArray)
            }
            outState.putString(FragNavController.KEY_STACKS, stacksJson.toString())
        } catch (e: Throwable) {
        }

        super.onSaveInstanceState(outState)
    }
}
