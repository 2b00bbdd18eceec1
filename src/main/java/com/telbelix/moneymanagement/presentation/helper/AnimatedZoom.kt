/*
 * Plays zoom animations on one view according to a string zoom type, which is one of the three
 * companion constants. Assigning zoomNow restarts even when the value is unchanged: the previous
 * animation is detached and cancelled, then the one for the new type starts. With
 * isAlwaysAutoZoom, the end listener alternates between ZOOM_OUT and ZOOM_TO_NORMAL, so the view
 * keeps pulsing until the type is set to a value that matches no constant. The constructor only
 * records the initial type, and nothing animates until zoomNow is first set.
 */
package com.telbelix.moneymanagement.presentation.helper

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

class AnimatedZoom(
    val view: View,
    val zoomType: String,
    val isAlwaysAutoZoom: Boolean,
    val zoomInAnim: (view: View) -> Animation,
    val zoomToNormalAnim: (view: View) -> Animation,
    val zoomOutAnim: (view: View) -> Animation
) {

    private var runningAnimation: Animation? = null

    /**
     * Holds the type without going through the setter, so the end listener can switch it and call
     * startAnimation directly.
     */
    private var mZoomType: String = zoomType

    /**
     * current zoom type
     */
    var zoomNow: String
        get() = mZoomType
        /**
         * set zoom type
         */
        set(value) {
            mZoomType = value
            startAnimation()
        }

    /**
     * start animation
     */
    private fun startAnimation() {
        // Detaching before cancelling keeps the old animation's end callback from starting another
        // auto-zoom step.
        runningAnimation?.setAnimationListener(null)
        runningAnimation?.cancel()
        // An unknown type yields null, which skips the listener and start below; the previous
        // animation was already cancelled, so the view stops animating.
        runningAnimation = when (mZoomType) {
            ZOOM_OUT -> {
                zoomOutAnim.invoke(view)
            }
            ZOOM_IN -> {
                zoomInAnim.invoke(view)
            }
            ZOOM_TO_NORMAL -> {
                zoomToNormalAnim.invoke(view)
            }
            else -> null
        }
        runningAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (isAlwaysAutoZoom) {
                    // Example: starting from ZOOM_IN, the first end moves to ZOOM_OUT, because any
                    // type other than ZOOM_OUT maps there. The next end moves to ZOOM_TO_NORMAL,
                    // then back to ZOOM_OUT.
                    mZoomType = if (mZoomType == ZOOM_OUT) {
                        ZOOM_TO_NORMAL
                    } else {
                        ZOOM_OUT
                    }
                    startAnimation()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        runningAnimation?.let { view.startAnimation(it) }
    }

    companion object {
        const val ZOOM_IN = "ZOOM_IN"
        const val ZOOM_OUT = "ZOOM_OUT"
        const val ZOOM_TO_NORMAL = "ZOOM_TO_NORMAL"
    }
}

/**
 * create zoom animation
 */
fun View.animatedZoom(
    mZoomType: String = AnimatedZoom.ZOOM_IN,
    isAlwaysAutoZoom: Boolean = true,
    zoomInResId: Int,
    zoomToNormalResId: Int,
    zoomOutResId: Int
): AnimatedZoom {
    // The animations are loaded once here, and the lambdas return these same instances each time
    // their type is played.
    val zoomIn = AnimationUtils.loadAnimation(context, zoomInResId)
    val zoomToNormal = AnimationUtils.loadAnimation(context, zoomToNormalResId)
    val zoomOut = AnimationUtils.loadAnimation(context, zoomOutResId)
    return AnimatedZoom(
        this,
        zoomType = mZoomType,
        isAlwaysAutoZoom = isAlwaysAutoZoom,
        zoomInAnim = {
            zoomIn
        },
        zoomToNormalAnim = {
            zoomToNormal
        },
        zoomOutAnim = {
            zoomOut
        }
    )
}

/**
 * create zoom animation
 */
fun View.animatedZoom(
    mZoomType: String = AnimatedZoom.ZOOM_IN,
    isAlwaysAutoZoom: Boolean = true,
    zoomIn: (view: View) -> Animation,
    zoomToNormal: (view: View) -> Animation,
    zoomOut: (view: View) -> Animation
) = AnimatedZoom(
    this,
    zoomType = mZoomType,
    isAlwaysAutoZoom = isAlwaysAutoZoom,
    zoomInAnim = zoomIn,
    zoomToNormalAnim = zoomToNormal,
    zoomOutAnim = zoomOut
)
