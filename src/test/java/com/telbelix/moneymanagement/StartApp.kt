package com.telbelix.moneymanagement

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telbelix.moneymanagement.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README.md): starts the app under Robolectric through its manifest, its
 * Application and MainActivity, lets the main looper run until the first screen settles, prints the
 * screen and its visible texts, and writes a screenshot to build/app/target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        settle { false }
        println("Screen: " + (activity.navigator.currentFragment()?.javaClass?.simpleName ?: "none"))
        println("Visible texts: " + visibleTexts(activity.window.decorView.rootView))
        println("Screenshot: " + screenshot(activity, "start-screen").absolutePath)
        closeApp(controller)
    }
}

/** The texts of the TextViews (buttons and fields included) that are shown under view. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
