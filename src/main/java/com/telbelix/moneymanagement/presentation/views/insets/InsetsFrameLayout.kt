/*
 * A FrameLayout that reads the InsetsLayout attributes once at construction. When both a padding
 * value and a side mask are set, it applies system window inset padding to the chosen sides
 * through applySystemWindowInsetsPadding. It also passes on the consume attribute.
 */
package com.telbelix.moneymanagement.presentation.views.insets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telbelix.moneymanagement.R

@SuppressLint
class InsetsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.InsetsLayout).apply {
            val leftAndRightPadding = getInt(2, -1)
            val fitsInsetsSides = getInt(1, -1)
            // Index 0 is the consume flag, which defaults to false when absent and is passed
            // through only when padding is applied.
            val consume = getBoolean(0, false)
            // Both attributes must differ from -1; a mask of 10 sets bits 8 and 2, making only the
            // second and third flags true.
            if (leftAndRightPadding != -1 && fitsInsetsSides != -1) {
                // fitsInsetsSides is a bit mask of the sides to pad
                this@InsetsFrameLayout.applySystemWindowInsetsPadding(
                    (fitsInsetsSides and 1) == 1,
                    (fitsInsetsSides and 8) == 8,
                    (fitsInsetsSides and 2) == 2,
                    (fitsInsetsSides and 4) == 4,
                    consume,
                    leftAndRightPadding
                )
            }
        }.recycle()
    }
}
