/*
 * Shows a bottom-sheet dialog where the user first verifies their account and then enters a new
 * password twice. Each input's text changes go to the view model, and the action button sends all
 * three current values at once. The view model's state flow decides which inputs, progress and
 * error views are visible. Its event flow produces toasts, clears fields, or on success sends a
 * fragment result and dismisses. The sheet starts hidden, collapses after a short delay and
 * dismisses whenever it becomes hidden, while its slide offset drives the corner radius and
 * overlay alpha.
 */
package com.telbelix.moneymanagement.presentation.screens.account.changepassword

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentChangePasswordHandlerBinding
import com.telbelix.moneymanagement.presentation.base.EzMoneyDialogFragment
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdmobAdsManager
import unnamed.argument
import unnamed.collectWithLifecycle
import unnamed.doOnKeyboardInsets
import unnamed.hideKeyboard
import unnamed.navigator
import unnamed.setSafeClickListener
import unnamed.showKeyboard
import unnamed.textChanges

class ChangePasswordFragment : EzMoneyDialogFragment<FragmentChangePasswordHandlerBinding>() {

  private val viewModel by viewModel<ChangePasswordViewModel>()

  private val admobAdsManager by inject<AdmobAdsManager>()

  /**
   * The window is not dimmed, so the only overlay is the background view, whose alpha updateCorner
   * sets.
   */
  override val options = Options(cancelable = true, dimAmount = 0f)

  /**
   * Sets keyboardView's bottom margin to the larger bottom inset, e.g. IME 800 and nav bar 48
   * gives 800, and with the keyboard closed gives 48; reassigning layoutParams makes the margin
   * apply.
   */
  private fun handleKeyboardAppearance(binding: FragmentChangePasswordHandlerBinding) {
    binding.root.doOnKeyboardInsets { insetsIme, insetsSystem ->
      with(binding.keyboardView) {
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = Insets.max(insetsIme, insetsSystem).bottom
        layoutParams = lp
      }
    }
  }

  override fun initView() {
    super.initView()

    with(binding) {
      initBottomSheet(this)

      // Collectors run in the view lifecycle scope, so they stop when the view is destroyed.
      verifyEmailInput.textChanges().onEach {
        viewModel.handleEnteredEmail(it.toString())
      }.launchIn(viewLifecycleOwner.lifecycleScope)

      verifyPasswordInput.textChanges().onEach {
        viewModel.handleEnteredPassword(it.toString())
      }.launchIn(viewLifecycleOwner.lifecycleScope)

      retypePasswordInput.textChanges().onEach {
        viewModel.handleRetypePassword(it.toString())
      }.launchIn(viewLifecycleOwner.lifecycleScope)

      root.apply {
        // Shows the keyboard at once if a layout has already been done; otherwise waits for the
        // next layout, and the listener removes itself so this happens only once.
        if (isLaidOut && !isLayoutRequested) {
          verifyEmailInput.showKeyboard()
        } else {
          addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
              view: View,
              left: Int,
              top: Int,
              right: Int,
              bottom: Int,
              oldLeft: Int,
              oldTop: Int,
              oldRight: Int,
              oldBottom: Int
            ) {
              view.removeOnLayoutChangeListener(this)
              verifyEmailInput.showKeyboard()
            }
          })
        }
      }

      handleKeyboardAppearance(this)

      // Reads the fields' current text instead of relying on the values streamed above.
      changePasswordAction.setSafeClickListener {
        viewModel.handleActionChangePassword(
          verifyEmailInput.text.toString(),
          verifyPasswordInput.text.toString(),
          retypePasswordInput.text.toString()
        )
      }

      // Hiding the sheet reaches the STATE_HIDDEN callback, which dismisses the dialog.
      background.setSafeClickListener {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
      }

      bottomSheetView.setSafeClickListener {
        it.hideKeyboard()
      }
    }
  }

  override fun initData() {
    super.initData()

    viewModel.getChangePasswordState().collectWithLifecycle(viewLifecycleOwner) { state ->
      with(binding) {
        progressBar.isVisible = state.isLoading
        // The error appears only in verify mode while the action button is disabled.
        errorStatus.isVisible = !state.isEnableActionButton && state.isVerifyAccount
        changePasswordAction.isVisible = state.isEnableActionButton

        verifyEmailInput.isVisible = state.isVerifyAccount
        // One field serves both steps: the current password during verification, then the new
        // password, with the retype field shown beside it.
        verifyPasswordInput.setHint(if (state.isVerifyAccount) R.string.input_password else R.string.password)
        retypePasswordInput.isVisible = !state.isVerifyAccount
      }
    }

    // Collection runs while the view is at least CREATED.
    viewModel.getChangePasswordEvent()
        .collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) { event ->
          handleNoteHandlerEvent(event)
        }

    isFirstOpenScreen = false
  }

  private fun handleNoteHandlerEvent(event: ChangePasswordEvent) {
    when (event) {
      ChangePasswordEvent.VerifyAccountFail -> {
        showToast(R.string.error_verify_account)
      }

      // Clears both password fields so the new-password step starts empty.
      ChangePasswordEvent.VerifyAccountSuccess -> {
        binding.apply {
          verifyPasswordInput.setText("")
          retypePasswordInput.setText("")
        }
      }

      ChangePasswordEvent.ChangePasswordSuccess -> {
        // With a null navigator, no result is sent, but the toast and dismissal still happen.
        navigator?.setFragmentResult(Bundle(), PASSWORD_CHANGED_SUCCESSFULLY)
        showToast(R.string.change_password_success)
        // Events are collected while CREATED, so this may run after the state is saved.
        dismissAllowingStateLoss()
      }

      ChangePasswordEvent.ChangePasswordFail -> {
        showToast(R.string.fail_to_change_password)
      }

      ChangePasswordEvent.EmptyVerifyCode -> {
        showToast(R.string.empty_verify_code)
      }

      ChangePasswordEvent.PasswordNotMatch -> {
        showToast(R.string.password_not_match)
      }

      ChangePasswordEvent.ShortPassword -> {
        showToast(R.string.wrong_password_character)
      }

      else -> {}
    }
  }

  override fun onPause() {
    super.onPause()
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style must be set before the dialog is created, so it is set here.
    setStyle(STYLE_NO_TITLE, R.style.Theme_EzMoney_DialogPicker)
  }

  /**
   * Read through the fragment arguments; newInstance sets it to -1, which gives updateCorner the
   * full corner radius at start.
   */
  private var latestSlideOffset: Float by argument("latestSlideOffset")

  private var isFirstOpenScreen = true

  private fun initBottomSheet(binding: FragmentChangePasswordHandlerBinding) {
    bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheetContent).apply {
      // E.g. a screen 2400 px tall gives a peek height of 1600 px.
      peekHeight = resources.displayMetrics.heightPixels * 2 / 3
      isFitToContents = true
      skipCollapsed = false
      // The field is set inside apply so it exists before the state changes below; the outer
      // assignment sets the same object again.
      this@ChangePasswordFragment.bottomSheetBehavior = this
      // The callback is added after this, so this first hide does not dismiss the dialog.
      state = BottomSheetBehavior.STATE_HIDDEN
      addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
          when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> dismiss()
            else -> {
            }
          }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
          // Dragging closes the keyboard so the sheet can move freely.
          view?.hideKeyboard()
          updateCorner(slideOffset)
        }
      })
      updateCorner(latestSlideOffset)
      // The delay then collapse lets the sheet animate in from hidden; the job is cancelled if the
      // view is destroyed first.
      viewLifecycleOwner.lifecycleScope.launch {
        delay(100L)
        state = BottomSheetBehavior.STATE_COLLAPSED
      }
    }
  }

  /**
   * Offsets from 0 to 1 shrink the top corners linearly and raise the overlay, e.g. 0.5 gives half
   * of dp10 and alpha 0.65; offsets at or below 0 keep the full radius. A new drawable is built on
   * each call.
   */
  private fun updateCorner(offset: Float) {
    val alpha = max(0f, offset)
    val maxCornerRadius = resources.getDimensionPixelSize(R.dimen.dp10).toFloat()
    val alphaOverlay = min(1f, 0.3f + 0.7f * offset)
    binding.background.alpha = alphaOverlay

    val cornerRadius = maxCornerRadius * (1 - alpha)
    val shapeAppearanceModel =
      ShapeAppearanceModel().toBuilder()
          .setTopLeftCornerSize(cornerRadius)
          .setTopRightCornerSize(cornerRadius)
          .build()
    binding.bottomSheetContent.background = MaterialShapeDrawable(shapeAppearanceModel).apply {
      fillColor = ColorStateList.valueOf(resources.getColor(R.color.white, null))
    }
  }

  /**
   * Assigned in initBottomSheet from initView; reading it earlier throws.
   */
  lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

  companion object {
    fun newInstance(): ChangePasswordFragment {
      return ChangePasswordFragment().apply {
        latestSlideOffset = -1f
      }
    }

    // Key used with an empty Bundle when the password change succeeds.
    const val PASSWORD_CHANGED_SUCCESSFULLY = "PASSWORD_CHANGED_SUCCESSFULLY"
  }

}
