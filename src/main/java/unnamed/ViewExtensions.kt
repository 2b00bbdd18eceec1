package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View

/** Replaces the background with a rounded rectangle whose colour fades from fromColor to toColor. */
fun View.updateBackground(fromColor: Int, toColor: Int, cornerRadius: Float) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadius = cornerRadius
        setColor(fromColor)
    }
    background = drawable
    ValueAnimator.ofArgb(fromColor, toColor).apply {
        duration = 300
        addUpdateListener { drawable.setColor(it.animatedValue as Int) }
        start()
    }
}

fun View.hideKeyboard() = SoftKeyboardHelper(this).hideKeyboard()
