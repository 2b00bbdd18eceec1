/*
 * Disables the quick-transaction fragment's action row and its import, add and close buttons when
 * an animation starts, so they take no taps while it runs; the other callbacks do nothing.
 */
package com.telbelix.moneymanagement.presentation

import android.animation.Animator
import com.telbelix.moneymanagement.databinding.FragmentQuickTransactionBinding

class CloseQuickTransactionStartListener(
    private val binding: FragmentQuickTransactionBinding
): Animator.AnimatorListener {
    /**
     * Nothing in this listener enables these views again.
     */
    override fun onAnimationStart(animation: Animator) {
        binding.apply {
            llActionQuickTransaction.isEnabled = false
            ivImportQuickTransaction.isEnabled = false
            ivAddQuickTransaction.isEnabled = false
            ivCloseQuickTransaction.isEnabled = false
        }
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
