/*
 * Shows a dialog whose bottom sheet takes an email or code and passes it to the shared view model
 * to reset the password, then toasts the outcome. initView wires the clicks, opens the keyboard
 * once the root is laid out, and pads a spacer by the keyboard insets. initBottomSheet creates the
 * hidden sheet and collapses it shortly afterwards. Sliding redraws the scrim and the corners, and
 * reaching the hidden state dismisses the dialog. The screen is held in portrait only while the
 * fragment is resumed.
 */
package com.telbelix.moneymanagement.presentation.screens.first.forgotpassword

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentForgotPasswordBinding
import com.telbelix.moneymanagement.presentation.base.EzMoneyDialogFragment
import com.telbelix.moneymanagement.presentation.screens.first.AuthEvent
import com.telbelix.moneymanagement.presentation.screens.first.FirstViewModel
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdmobAdsManager
import unnamed.argument
import unnamed.collectWithLifecycle
import unnamed.doOnKeyboardInsets
import unnamed.hideKeyboard
import unnamed.setSafeClickListener
import unnamed.showKeyboard

class ForgotPasswordFragment : EzMoneyDialogFragment<FragmentForgotPasswordBinding>() {
    private val admobAdsManager by inject<AdmobAdsManager>()
    private val firstViewModel: FirstViewModel by viewModel()

    override val options: EzMoneyDialogFragment.Options
        get() = EzMoneyDialogFragment.Options(true, true, 0F)

    override fun initView() {
        super.initView()
        initBottomSheet(binding)
        binding.ivAction.setSafeClickListener {
            val verifyCode = binding.edtVerifyEmail.text.toString()
            // Blank input is ignored, so the view model is never called with an empty string.
            if (verifyCode.isNotEmpty()) {
                firstViewModel.handleActionResetPassword(verifyCode)
            }
        }
        binding.background.setSafeClickListener {
            // Hiding the sheet goes through onStateChanged, which dismisses the dialog, so the
            // sheet animates out before the dialog closes. This needs bottomSheetBehavior, which
            // initBottomSheet sets earlier in initView.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.viewBottomSheetContent.setSafeClickListener { it.hideKeyboard() }
        // If the root has already been measured, the keyboard can open now. Otherwise this waits
        // for the first layout pass.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            binding.edtVerifyEmail.showKeyboard()
        } else {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself, so the keyboard is requested once and not on
                    // every later layout.
                    view.removeOnLayoutChangeListener(this)
                    binding.edtVerifyEmail.showKeyboard()
                }
            })
        }
        handleKeyboardAppearance(binding)
    }

    private fun handleKeyboardAppearance(binding: FragmentForgotPasswordBinding) {
        binding.root.doOnKeyboardInsets { insetsIme, insetsSystem ->
            // Spacer view that keeps the content above the keyboard
            val fakeMargin = binding.viewKeyboard
            val params = fakeMargin.layoutParams as ViewGroup.MarginLayoutParams
            // Uses the larger of the keyboard and system-bar bottom insets. For example, an 800 px
            // keyboard over a 48 px navigation bar gives an 800 px margin.
            params.bottomMargin = Insets.max(insetsIme, insetsSystem).bottom
            fakeMargin.layoutParams = params
        }
    }

    private fun initBottomSheet(binding: FragmentForgotPasswordBinding) {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetContent)
        bottomSheetBehavior.apply {
            // The peek height is two thirds of the screen height. For example, a 2400 px tall
            // display gives 1600 px.
            peekHeight = resources.displayMetrics.heightPixels.times(2).div(3)
            isHideable = true
            skipCollapsed = false
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Any drag of the sheet closes the keyboard.
                    view?.hideKeyboard()
                    updateCorner(slideOffset)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }
            })
        }
        updateCorner(if (latestSlideOffset == -1F) -1F else latestSlideOffset)
        // The sheet starts hidden and is moved to collapsed 100 ms later. This runs on the view
        // lifecycle scope, so it is cancelled if the view goes away first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100L)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun updateCorner(slideOffset: Float) {
        // Offsets below zero, between collapsed and hidden, clamp to 0 so the corners keep their
        // full radius.
        val percent = max(slideOffset, 0f)
        val newCorner = resources.getDimensionPixelSize(R.dimen.dp10).toFloat()

        // The scrim alpha rises with the slide. For example, an offset of 0.5 gives 0.3 + 0.35 =
        // 0.65, and an offset of 1 gives 1.
        binding.background.alpha = min(1f, 0.3f + (slideOffset * 0.7f))
        // The top corners shrink linearly to square at full expansion. For example, an offset of
        // 0.5 gives half of dp10.
        ShapeAppearanceModel().toBuilder()
            .setTopLeftCornerSize(newCorner * (1 - percent))
            .setTopRightCornerSize(newCorner * (1 - percent))
            .build()
            .apply { binding.bottomSheetContent.background = MaterialShapeDrawable(this).apply { fillColor = ColorStateList.valueOf(resources.getColor(R.color.white, null)) } }
    }

    override fun initData() {
        super.initData()
        // Only the two verify-code events raise a toast; any other event is ignored here.
        firstViewModel.firstUiEvent.collectWithLifecycle(viewLifecycleOwner) { event ->
            if (event == AuthEvent.VerifyCodeSent) {
                showToast(R.string.check_your_email)
            } else if (event == AuthEvent.FailToSendVerifyCode) {
                showToast(R.string.fail_to_send_verify_code)
            }
        }
    }

    /**
     * Backed by the argument helper under the key latestSlideOffset. newInstance sets it to -1.
     */
    private var latestSlideOffset: Float by argument("latestSlideOffset")
    /**
     * Assigned in initBottomSheet. It is read by the background click listener and by the slide
     * callbacks.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the dialog theme in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_EzMoney_DialogPicker)
    }

    override fun onPause() {
        super.onPause()
        // Releases the portrait lock whenever the fragment leaves the foreground.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    companion object {
        fun newInstance(): ForgotPasswordFragment {
            return ForgotPasswordFragment().apply {
                latestSlideOffset = -1F
            }
        }
    }
}
