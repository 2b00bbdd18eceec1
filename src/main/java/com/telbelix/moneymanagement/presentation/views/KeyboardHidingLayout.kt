/*
 * Frame layout that calls hideKeyboard whenever a touch passes through it to its children.
 */
package com.telbelix.moneymanagement.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads
import unnamed.hideKeyboard

class KeyboardHidingLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Called for every intercepted event, including moves. The parent's default result is
        // kept, so children still receive the touch.
        hideKeyboard()
        return super.onInterceptTouchEvent(ev)
    }
}
