/*
 * Forwards each frame of a ValueAnimator to one target, with the kind code fixed at construction
 * choosing the cast and the update. Most cases read animatedValue as a Float. The drawer case uses
 * animatedFraction instead, and the fallback reads an Int colour.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout

/**
 * If the target's type does not match kind, the cast in onAnimationUpdate throws on the first
 * frame. Codes outside 0–5 fall through to the GradientDrawable case.
 */
class AnimationUpdateListener(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (kind) {
            0 -> {
                val ui = target as FadingOverlay
                val alpha = anim.animatedValue as Float
                // Scales the 0..1 value to the 0..255 alpha range with truncation, so 0.5 gives
                // 127.
                ui.drawable.setAlpha((255.0f * alpha).toInt())
                ui.fadeProgress = alpha
            }
            1 -> {
                val layout = target as ClippableRoundedCornerLayout
                layout.a(layout.left, layout.top, layout.right, layout.bottom, anim.animatedValue as Float)
            }
            2 -> {
                val drawerLayout = target as DrawerLayout
                val scrimAlpha = ScrimDefaults.scrimAlpha
                // Fade the scrim alpha out as the animation progresses
                drawerLayout.setScrimColor(w80.d(-1728053248, q9.b(anim.animatedFraction, scrimAlpha, 0)))
            }
            3 -> {
                val helper = target as SlideCallback
                helper.onSlide(anim.animatedValue as Float)
            }
            4 -> {
                val carousel = target as ProgressView
                carousel.setProgress(anim.animatedValue as Float)
            }
            5 -> {
                val polarizer = target as AlphaTarget
                val alpha = anim.animatedValue as Float
                polarizer.view.setAlpha(alpha)
            }
            else -> {
                val ring = target as GradientDrawable
                ring.setColor(anim.animatedValue as Int)
            }
        }
    }
}
