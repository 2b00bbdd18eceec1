/*
 * Hides the quick-transaction right menu in the main activity binding once an animation finishes.
 * The start, cancel and repeat callbacks do nothing.
 */
package com.telbelix.moneymanagement.presentation

import android.animation.Animator
import androidx.core.view.isGone
import com.telbelix.moneymanagement.databinding.ActivityMainBinding

class CloseQuickTransactionEndListener(private val binding: ActivityMainBinding): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    /**
     * Only a finished animation hides the menu; a cancelled one leaves the menu as it is.
     */
    override fun onAnimationEnd(animation: Animator) {
        binding.apply {
            rightMenuQuickTransaction.isGone = true
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
