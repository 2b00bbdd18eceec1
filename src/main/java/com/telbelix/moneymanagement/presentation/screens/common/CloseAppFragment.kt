/*
 * Shows a close-app confirmation as a bottom sheet inside a dialog. The sheet starts hidden and is
 * moved to a half-screen collapsed state shortly after layout. Reaching the hidden state dismisses
 * the dialog, so the cancel button, the backdrop and back presses only hide the sheet. While the
 * sheet slides, its top corner radius and the backdrop alpha are recomputed from the slide offset.
 * Portrait orientation is requested between resume and pause.
 */
package com.telbelix.moneymanagement.presentation.screens.common

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentCloseAppBinding
import com.telbelix.moneymanagement.presentation.base.EzMoneyDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.argument
import kotlin.math.max
import kotlin.math.min

class CloseAppFragment : EzMoneyDialogFragment<FragmentCloseAppBinding>() {

    override val options = Options(
        cancelable = true
    )

    /**
     * onCreate sets this to -1f, so a newly created fragment reaches initBottomSheet with -1f.
     */
    private var latestSlideOffset: Float by argument("latestSlideOffset")

    private fun FragmentCloseAppBinding.initBottomSheet() {
        val deviceHeight = resources.displayMetrics.heightPixels
        // Peek and max height are the same half-screen value (2400 px gives 1200), so the sheet
        // never grows past half the screen.
        val customPeekHeight = deviceHeight / 2
        bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheetContent)
        bottomSheetBehavior.apply {
            peekHeight = customPeekHeight
            isHideable = true
            maxHeight = customPeekHeight
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    updateCorner(slideOffset)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> Unit
                        BottomSheetBehavior.STATE_DRAGGING -> Unit
                        BottomSheetBehavior.STATE_EXPANDED -> Unit
                        BottomSheetBehavior.STATE_SETTLING -> Unit
                        // Every close path here except the close button sets STATE_HIDDEN, so this
                        // is where the dialog is dismissed.
                        BottomSheetBehavior.STATE_HIDDEN -> dismiss()

                    }
                }
            })
        }
        // Both branches yield latestSlideOffset. With -1f, the corners get the full radius and the
        // alpha is clamped to 0.1.
        updateCorner(if (latestSlideOffset != -1f) latestSlideOffset else -1f)

        // Slide the sheet up to its peek height shortly after it is laid out hidden
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Offset 0.5 gives a corner of half of dp10 and an alpha of 0.65. Offset 1 gives square
     * corners and alpha 1. Negative offsets keep the full radius. A new drawable is set on each
     * call.
     */
    private fun updateCorner(slideOffset: Float) {
        val currentRadius =
            max(
                slideOffset,
                0f
            )
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.dp10).toFloat()
        var alpha = min(1f, slideOffset * 0.7f + 0.3f)
        if (alpha < 0.1f) {
            alpha = 0.1f
        }
        (binding.background.alpha) = alpha
        val cornerSize = (1 - currentRadius) * cornerRadius
        ViewCompat.setBackground(
            binding.bottomSheetContent,
            MaterialShapeDrawable(
                ShapeAppearanceModel().toBuilder()
                    .setTopLeftCornerSize(cornerSize)
                    .setTopRightCornerSize(cornerSize)
                    .build()
            ).apply {
                fillColor = ColorStateList.valueOf(resources.getColor(R.color.white, null))
            }
        )
    }

    override fun initView() {
        super.initView()
        binding.apply {
            initBottomSheet()
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            closeAppButton.setOnClickListener(SingleClickListener(500) {
                requireActivity().finishAffinity()
            })
            notYetButton.setOnClickListener(SingleClickListener(500) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            })
            background.setOnClickListener(SingleClickListener(500) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.Theme_EzMoney_DialogPicker
        )
        latestSlideOffset = -1f
    }

    /**
     * This is assigned in initBottomSheet, so handleBackPressed must not run before initView.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    override fun handleBackPressed(): Boolean {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Returning true consumes the back press; the dismissal follows from the hidden-state
        // callback.
        return true
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        // Clears the portrait lock while the fragment is not resumed.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    // Ignores clicks that follow the previous accepted click within the interval
    private class SingleClickListener(
        private val interval: Int,
        private val onSafeClick: () -> Unit
    ) : View.OnClickListener {
        private var lastTimeClicked: Long = 0
        override fun onClick(v: View) {
            // Only the last accepted click resets the timer. With a 500 ms interval, clicks at
            // 1000, 1300 and 1600 ms run the action at 1000 and 1600 only.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) return
            lastTimeClicked = SystemClock.elapsedRealtime()
            onSafeClick()
        }
    }

}
