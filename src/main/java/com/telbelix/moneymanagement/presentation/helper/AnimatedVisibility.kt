/*
 * Drives show and hide animations for one view, keeping a visibility flag that starts from whether
 * the view is VISIBLE. Setting visible runs the enter or exit animation built by the supplied
 * factories. Any animation still running is first stripped of its listener and cancelled, so a
 * replaced exit animation's end callback cannot hide the view. lock freezes the flag against the
 * setter, but lock and unlock can each still apply one change themselves.
 */
package com.telbelix.moneymanagement.presentation.helper

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

class AnimatedVisibility(
    val view: View,
    val enter: (view: View) -> Animation,
    val exit: (view: View) -> Animation
) {
    private var isVisible: Boolean = view.visibility == View.VISIBLE

    /**
     * current visibility
     */
    var visible: Boolean
        get() = isVisible
        /**
         * set visibility
         */
        set(value) {
            // While locked the setter does nothing, so a value set now is dropped rather than
            // applied on unlock.
            if (isLock) return
            // Setting the current value again is ignored, so an animation already running is not
            // restarted.
            if (isVisible == value) return
            isVisible = value
            startAnimation()
        }

    private var runningAnimation: Animation? = null

    /**
     * check visibility and start animation
     */
    private fun startAnimation() {
        if (isVisible) {
            startEnterAnimation()
        } else {
            startExitAnimation()
        }
    }

    /**
     * start enter animation
     */
    private fun startEnterAnimation() {
        runningAnimation?.setAnimationListener(null)
        runningAnimation?.cancel()
        view.visibility = View.VISIBLE
        runningAnimation = enter.invoke(view)
        view.startAnimation(runningAnimation)
    }

    /**
     * start exit animation
     */
    private fun startExitAnimation() {
        runningAnimation?.setAnimationListener(null)
        runningAnimation?.cancel()
        // The view must stay VISIBLE for the exit animation to be seen; it becomes GONE only in
        // onAnimationEnd.
        view.visibility = View.VISIBLE
        runningAnimation = exit.invoke(view)
        runningAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        view.startAnimation(runningAnimation)
    }

    /**
     * is lock this view
     */
    private var isLock: Boolean = false

    /**
     * lock this view -> cant animation
     * after call [lock], changes to [visible] are ignored
     * @param isVisible : if = null not change visibility
     */
    fun lock(isVisible: Boolean? = null) {
        if (isLock) return

        isLock = true

        // This goes around the setter, so the change still animates even though the lock is
        // already on; a matching value returns from lock without animating.
        isVisible?.let { v ->
            if (this.isVisible == v) return
            this.isVisible = v
            startAnimation()
        }
    }

    /**
     * unlock this view
     * @param isVisible : if = null not change visibility
     */
    fun unlock(isVisible: Boolean? = null) {
        // Unlocking an instance that is not locked returns here, so any isVisible argument is
        // ignored as well.
        if (!isLock) return

        isLock = false

        isVisible?.let { v ->
            if (this.isVisible == v) return
            this.isVisible = v
            startAnimation()
        }
    }
}

/**
 * create AnimatedVisibility
 */
fun View.animatedVisibility(enterResId: Int, exitResId: Int): AnimatedVisibility {
    // Each resource is loaded once, and the lambdas hand back the same Animation instance on every
    // show or hide.
    val enter = AnimationUtils.loadAnimation(context, enterResId)
    val exit = AnimationUtils.loadAnimation(context, exitResId)
    return AnimatedVisibility(
        this,
        enter = {
            enter
        },
        exit = {
            exit
        }
    )
}

/**
 * create AnimatedVisibility
 */
fun View.animatedVisibility(enter: (view: View) -> Animation, exit: (view: View) -> Animation) =
    AnimatedVisibility(this, enter, exit)
