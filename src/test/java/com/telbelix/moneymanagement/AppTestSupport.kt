package com.telbelix.moneymanagement

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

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
