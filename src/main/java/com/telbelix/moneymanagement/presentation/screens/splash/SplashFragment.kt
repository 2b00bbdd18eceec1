package com.telbelix.moneymanagement.presentation.screens.splash

import androidx.lifecycle.lifecycleScope
import com.telbelix.moneymanagement.databinding.FragmentSplashBinding
import com.telbelix.moneymanagement.presentation.MainViewModel
import com.telbelix.moneymanagement.presentation.Screens
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.BaseFragment
import unnamed.collectWithLifecycle
import unnamed.navigateTo

class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    private val mainViewModel by activityViewModel<MainViewModel>()

    private fun handleUserSignedInState(isUserSignedIn: Boolean) {
        lifecycleScope.launch {
            // Waits 300 ms before navigating; the back-stack check then skips navigation if
            // another screen was pushed meanwhile.
            delay(300)
            val navigator = navigator
            // Only navigate when nothing has been pushed on top of the current tab's root. A
            // signed-in value replayed to the splash behind another tab (after a recreate) leaves
            // the user where they were; a sign-out routes from any tab
            if (navigator != null && navigator.backStack.entryCount == 0 &&
                (navigator.currentFragment() === this@SplashFragment || !isUserSignedIn)
            ) {
                val destination = if (isUserSignedIn) Screens.Home else Screens.First
                navigator.navigateTo(destination)
            }
        }
    }

    override fun initData() {
        mainViewModel.isUserSignedIn.collectWithLifecycle(viewLifecycleOwner) { isUserSignedIn ->
            isUserSignedIn ?: return@collectWithLifecycle
            handleUserSignedInState(isUserSignedIn)
        }
    }
}
