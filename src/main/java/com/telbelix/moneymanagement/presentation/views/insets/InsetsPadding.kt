package com.telbelix.moneymanagement.presentation.views.insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bars' insets on the chosen sides, on top of leftAndRightPadding (dp)
 * at the left and right. With consume, the insets stop here and children see none.
 */
fun View.applySystemWindowInsetsPadding(
    left: Boolean,
    top: Boolean,
    right: Boolean,
    bottom: Boolean,
    consume: Boolean = false,
    leftAndRightPadding: Int
) {
    val horizontal = (leftAndRightPadding * resources.displayMetrics.density).toInt()
    val initialTop = paddingTop
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            horizontal + if (left) bars.left else 0,
            initialTop + if (top) bars.top else 0,
            horizontal + if (right) bars.right else 0,
            initialBottom + if (bottom) bars.bottom else 0
        )
        if (consume) WindowInsetsCompat.CONSUMED else windowInsets
    }
    ViewCompat.requestApplyInsets(this)
}
