/*
 * A LinearLayout that reads the InsetsLayout attributes once at construction. When both a padding
 * value and a side mask are set, it applies system window inset padding to the chosen sides
 * through applySystemWindowInsetsPadding.
 */
package com.telbelix.moneymanagement.presentation.views.insets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telbelix.moneymanagement.R

@SuppressLint
class InsetsLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.InsetsLayout).apply {
            // -1 marks an attribute as absent, so a layout that sets only one of the two
            // attributes gets no inset padding.
            val leftAndRightPadding = getInt(2, -1)
            val fitsInsetsSides = getInt(1, -1)
            // A mask of 15 sets all four bits, so all four flags are true; a mask of 0 passes all
            // four as false.
            if (leftAndRightPadding != -1 && fitsInsetsSides != -1) {
                // fitsInsetsSides is a bit mask of the sides to pad
                this@InsetsLinearLayout.applySystemWindowInsetsPadding(
                    (fitsInsetsSides and 1) == 1,
                    (fitsInsetsSides and 8) == 8,
                    (fitsInsetsSides and 2) == 2,
                    (fitsInsetsSides and 4) == 4,
                    leftAndRightPadding = leftAndRightPadding
                )
            }
        }.recycle()
    }
}
