/*
 * Robolectric test helpers: waitUntil alternates idling the main looper's clock with real sleeps
 * so that work posted from other threads gets run, and textViews flattens a view tree so tests can
 * search its text.
 */
package com.ElvoLin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, 20 ms of its clock at a time, while background work finishes. */
fun waitUntil(what: String, condition: () -> Boolean) {
    // 250 rounds of 20 ms allow about 5 s of looper time before the test fails.
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/** Every TextView (buttons included) under root, in tree order. */
fun textViews(root: View): List<TextView> = when (root) {
    is TextView -> listOf(root)
    is ViewGroup -> (0 until root.childCount).flatMap { textViews(root.getChildAt(it)) }
    else -> emptyList()
}
