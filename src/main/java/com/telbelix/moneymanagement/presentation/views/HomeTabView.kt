/*
 * Bottom-navigation style tab view that animates between selected and unselected looks.
 * setSelected drives everything: it swaps icon and container backgrounds through the
 * updateBackground helper, then shows or hides the title. Showing the title runs a slide-and-fade
 * AnimatorSet kept in currentAnimatorSet, and both title paths cancel that set first so
 * overlapping selections don't run two animations. isTabSelected remembers the previous state so
 * repeated selects do nothing and the reverse swap runs only when leaving the selected state.
 */
package com.telbelix.moneymanagement.presentation.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.LayoutItemHomeTabBinding
import kotlin.jvm.JvmOverloads
import unnamed.updateBackground

class HomeTabView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private val binding: LayoutItemHomeTabBinding =
        LayoutItemHomeTabBinding.inflate(LayoutInflater.from(context), this, true)

    private var selectedIcon: Int = 0
    private var isTabSelected: Boolean = false
    private var initialWidth: Int = 0
    private var expandedWidth: Int = 0
    private var currentAnimatorSet: AnimatorSet? = null

    /**
     * Example sequence: select shows title, select again returns at the early check, deselect
     * reverses the colors and hides the title, deselect again only resets the flat icon
     * background.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // A set icon is reset on every call, before the early return.
        if (selectedIcon != 0) binding.ivHomeTabIcon.setImageResource(selectedIcon)
        // Skips repeated selection so the title animation is not restarted.
        if (isTabSelected && selected) return

        val selectedColor = ContextCompat.getColor(context, R.color.primary_color)
        val whiteColor = ContextCompat.getColor(context, R.color.white)
        val transparentColor = ContextCompat.getColor(context, R.color.primary_color_transparent_middle)
        val backgroundDrawableRadius = resources.getDimension(R.dimen.dp5)
        val elementRadius = resources.getDimension(R.dimen.dp3)
        if (selected) {
            binding.ivHomeTabIcon.updateBackground(transparentColor, whiteColor, elementRadius)
            binding.clTabItemHome.updateBackground(Color.WHITE, selectedColor, backgroundDrawableRadius)
            showTitleAnimation()
        } else {
            // A new flat drawable is built on every deselect, even when the tab was not selected
            // before.
            val defaultDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(transparentColor)
                cornerRadius = elementRadius
            }
            binding.ivHomeTabIcon.background = defaultDrawable
            // The reverse color swap and title hide run only on a selected-to-unselected
            // transition.
            if (isTabSelected) {
                binding.ivHomeTabIcon.updateBackground(whiteColor, transparentColor, elementRadius)
                binding.clTabItemHome.updateBackground(selectedColor, Color.WHITE, backgroundDrawableRadius)
                hideTitleAnimation()
            }
        }
        // Stored last so the checks above compare against the state before this call.
        isTabSelected = selected
    }

    private fun hideTitleAnimation() {
        stopCurrentAnimation() // Cancel any ongoing animation
        // Lets the container animate its layout change when the title collapses out of it.
        TransitionManager.beginDelayedTransition(binding.clTabItemHome)
        binding.tvHomeTabTitle.isGone = true
    }

    private fun showTitleAnimation() {
        stopCurrentAnimation() // Cancel any ongoing animation
        TransitionManager.beginDelayedTransition(binding.clTabItemHome)

        binding.tvHomeTabTitle.apply {
            // The title starts 200 px to the left and invisible, then moves to 0 and fades to full
            // opacity.
            translationX = -200f  // Start position
            alpha = 0f
            isVisible = true
        }

        // Both animators last 400 ms and play together after a 200 ms delay, so the title is fully
        // in place 600 ms after selection.
        val translationAnim = ObjectAnimator.ofFloat(binding.tvHomeTabTitle, "translationX", -200f, 0f)

        val alphaAnim = ObjectAnimator.ofFloat(binding.tvHomeTabTitle, "alpha", 0f, 1f)

        translationAnim.duration = 400
        alphaAnim.duration = 400

        // Kept in a field so the next show or hide can cancel it.
        currentAnimatorSet = AnimatorSet().apply {
            playTogether(translationAnim, alphaAnim)
        }

        currentAnimatorSet?.apply {
            startDelay = 200
            start()
        }
    }

    private fun stopCurrentAnimation() {
        currentAnimatorSet?.let { animatorSet ->
            if (animatorSet.isRunning) {
                animatorSet.cancel()
            }
        }
    }

    fun updateTabBackgroundColor(@ColorRes color: Int) {
        binding.clTabItemHome.setBackgroundColor(context.getColor(color))
    }

    fun updateTabSubImage(@DrawableRes image: Int) {
        binding.ivTabSubImage.setImageResource(image)
    }
}
