package com.telbelix.moneymanagement

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.firebase.database.FirebaseDatabase
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.screens.first.models.User
import java.io.File
import java.time.Duration
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.UserPreferences

/**
 * Runs the main looper, 100 ms of its clock at a time, until done() holds or about 5 s have passed;
 * work on other threads (database, Play services stand-ins) gets real time in between.
 */
fun settle(timeoutSteps: Int = 50, done: () -> Boolean) {
    repeat(timeoutSteps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(20)
    }
}

/** Runs the main looper for ms (600 by default, past the screens' 500 ms double-tap guard). */
fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** A tap as the screens' click listeners take it. */
fun tap(view: View?) {
    idle()
    view!!.performClick()
    idle()
}

/** A finger touch: down and up at the middle of view, dispatched to its window's root view. */
fun touch(view: View) {
    idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    val root = view.rootView
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
        MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
    }
    idle()
}

/** A signed-in user whose account is in the database, as a stored session leaves it. */
fun signInStoredUser(user: User = User(userId = "user-1", userName = "Ann", userEmail = "ann@example.com")): User {
    FirebaseDatabase.getInstance().reference.child(user.userId).child("ownAccount").setValue(user)
    UserPreferences(RuntimeEnvironment.getApplication()).saveUserInfo(user)
    return user
}

fun startApp(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

/** The main screen that the finishing activity of finished started, built as the system would, with the finished one ended. */
fun restarted(finished: ActivityController<MainActivity>): ActivityController<MainActivity> {
    val intent = shadowOf(finished.get()).nextStartedActivity
    finished.pause().stop().destroy()
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

/** For @After: destroys the started activities, stops Koin and empties the in-process database. */
fun closeApp(vararg controllers: ActivityController<*>) {
    controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    stopKoin()
    FirebaseDatabase.getInstance().reference.removeValue()
}

/**
 * Writes what the activity's window shows, with its shown dialogs and sheets over it (each behind a
 * dim), to target/<name>.png (use with @GraphicsMode(NATIVE)).
 */
fun screenshot(activity: MainActivity, name: String): File {
    val root = activity.window.decorView.rootView
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    root.draw(canvas)
    ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.forEach { decor ->
        canvas.drawColor(0x66000000)
        val at = IntArray(2).also { decor.getLocationOnScreen(it) }
        canvas.save()
        canvas.translate(at[0].toFloat(), at[1].toFloat())
        decor.draw(canvas)
        canvas.restore()
    }
    return File("target/$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
}
