package com.telbelix.moneymanagement.presentation

import android.animation.Animator
import com.telbelix.moneymanagement.databinding.FragmentQuickTransactionBinding

class CloseQuickTransactionStartListener(
    private val binding: FragmentQuickTransactionBinding
): Animator.AnimatorListener {
    /**
     * Disables every menu control as the closing animation starts, so taps cannot act on a closing
     * menu.
     */
    override fun onAnimationStart(animation: Animator) {
        binding.apply {
            rightMenuActionQuickTransaction.isEnabled = false
            importQuickTransaction.isEnabled = false
            addQuickTransaction.isEnabled = false
            // None of these are re-enabled here.
            closeQuickTransaction.isEnabled = false
        }
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
