/*
 * Shows a sign-out confirmation as a bottom sheet inside a dialog fragment. The sheet starts
 * hidden and, 100 ms after the view is set up, slides up to half the screen height. While it
 * moves, the slide offset sets the backdrop's alpha and the sheet's top corner radius. Every way
 * out (back, sign out, "not yet", tapping the backdrop) only hides the sheet, and reaching the
 * hidden state is what dismisses the dialog. The screen is locked to portrait between onResume and
 * onPause.
 */
package com.telbelix.moneymanagement.presentation.screens.common

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentSignOutBinding
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.MainViewModel
import com.telbelix.moneymanagement.presentation.base.EzMoneyDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.argument
import kotlin.math.max
import kotlin.math.min

class SignOutFragment : EzMoneyDialogFragment<FragmentSignOutBinding>() {
    private val mainViewModel: MainViewModel by activityViewModel()
    private var latestSlideOffset: Float by argument("latestSlideOffset")
    override val options: Options = Options(
        dimAmount = 0f,
        fullScreen = false,
    )

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_EzMoney_DialogPicker)
        // Reset on every creation, so initBottomSheet always draws its first frame from -1: alpha
        // becomes min(1, -0.7 + 0.3) = -0.4, raised to the 0.1 floor, and the corners get their
        // full radius.
        latestSlideOffset = -1f
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Returns true so the back press counts as handled; the dismiss itself happens in
     * onStateChanged once the sheet is hidden.
     */
    override fun handleBackPressed(): Boolean {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        return true
    }

    override fun initView() {
        super.initView()
        binding.apply {
            initBottomSheet(this)

            tvSignOut.setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own timestamp, so a second tap within 500 ms on the same
                // view is ignored while the other views still respond.
                private var lastTimeClicked: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                        return
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    // Logout and navigation run before the sheet is hidden, so the dialog closes
                    // over the first screen.
                    mainViewModel.logout()
                    (activity as? MainActivity)?.openFirstScreen()
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            })

            tvNotYet.setOnClickListener(object : View.OnClickListener {
                private var lastTimeClicked: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                        return
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            })

            background.setOnClickListener(object : View.OnClickListener {
                private var lastTimeClicked: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                        return
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            })

        }
    }

    private fun initBottomSheet(binding: FragmentSignOutBinding) {
        val screenHeight = resources.displayMetrics.heightPixels
        // Peek height and max height are both half the screen, so collapsed is the sheet's full
        // height; a 2000 px screen gives 1000 px.
        val minBottomSheetHeight = screenHeight / 2
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheetContent).apply {
            peekHeight = minBottomSheetHeight
            isHideable = true
            maxHeight = minBottomSheetHeight
            // Starting hidden lets the delayed switch to collapsed animate the sheet in from the
            // bottom.
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // A sign-out that turns dark mode off recreates the activity while the sheet still
                // slides out; the detached sheet has nothing left to draw.
                if (isAdded) onBottomSheetSlided(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Hidden is the only state that dismisses the dialog, so every close path ends
                    // here.
                    dismiss()
                }
            }
        })

        // Set up initial values
        onBottomSheetSlided(if (latestSlideOffset == -1f) -1f else latestSlideOffset)
        // Slide to STATE_COLLAPSED
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so the switch is dropped if the view is
            // destroyed within the 100 ms.
            delay(100)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }


    private fun onBottomSheetSlided(slideOffset: Float) {
        // slideOffset is negative between collapsed and hidden; clamping keeps the corner radius
        // from growing past its base size there.
        val offset = max(slideOffset, 0f)
        val topRadius = resources.getDimensionPixelSize(R.dimen.dp10).toFloat()
        // Collapsed (0) gives 0.3 and fully open (1) gives 1.0; halfway to hidden (-0.5) gives
        // -0.05, which the next line raises to 0.1.
        val alpha = min(1f, slideOffset * 0.7f + 0.3f)
        binding.background.alpha = if (alpha < 0.1f) 0.1f else alpha
        // The radius is scaled by (1 - offset): full at collapsed, zero when fully open. A new
        // drawable is built on each slide callback.
        binding.bottomSheetContent.background =
            MaterialShapeDrawable(
                ShapeAppearanceModel().toBuilder()
                    .setTopLeftCornerSize((1 - offset) * topRadius)
                    .setTopRightCornerSize((1 - offset) * topRadius)
                    .build()
            ).apply {
                fillColor = ColorStateList.valueOf(resources.getColor(R.color.white, null))
            }
    }


}
