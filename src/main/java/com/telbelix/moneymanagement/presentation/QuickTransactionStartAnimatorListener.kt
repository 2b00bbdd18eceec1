/*
 * Reveals the quick transaction layer when its slide-in animation starts: the right menu layer and
 * the action panel become visible, and the panel and its three icons are enabled. Because this
 * happens at the start, the panel is visible for the whole slide. MainActivity attaches this
 * listener only when showing.
 */
package com.telbelix.moneymanagement.presentation

import android.animation.Animator
import android.view.View
import com.telbelix.moneymanagement.databinding.ActivityMainBinding
import com.telbelix.moneymanagement.databinding.FragmentQuickTransactionBinding

/**
 * Animator listener for the quick transaction start animation.
 * Makes the quick action layer visible and enables its child controls.
 */
class QuickTransactionStartAnimatorListener(
    private val activityBinding: ActivityMainBinding,
    private val quickBinding: FragmentQuickTransactionBinding
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        activityBinding.rightMenuQuickTransaction.visibility = View.VISIBLE
        quickBinding.llActionQuickTransaction.visibility = View.VISIBLE
        quickBinding.llActionQuickTransaction.isEnabled = true
        quickBinding.ivImportQuickTransaction.isEnabled = true
        quickBinding.ivAddQuickTransaction.isEnabled = true
        quickBinding.ivCloseQuickTransaction.isEnabled = true
    }

    /**
     * End, cancel and repeat take no action, so a cancelled show leaves the layer visible and
     * enabled.
     */
    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
