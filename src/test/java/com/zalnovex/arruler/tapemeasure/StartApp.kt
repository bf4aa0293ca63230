package com.zalnovex.arruler.tapemeasure

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command: starts the app from its manifest (ARRulerApp, launcher SplashActivity) under
 * Robolectric, runs the main looper on, and prints each screen it reaches with its visible texts.
 * Not a test (surefire's default pattern leaves it out); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent comes from the merged manifest, as the device would build it.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        // Stops after 10 screens so a chain that keeps starting screens still ends.
        while (intent != null && screens < 10) {
            val activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
            ).setup().get()
            screens++
            var next: Intent? = null
            // Each screen gets up to 30 × 500 ms = 15 s of looper time to start the next one.
            for (i in 0 until 30) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                // Starts made from the application context and from the activity are recorded
                // apart, so both are read.
                next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
                if (next != null) break
            }
            println("== Screen: ${activity.javaClass.simpleName}")
            texts(activity.window.decorView).forEach { println("   $it") }
            intent = next
        }
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and their whole subtrees add nothing, so only what a user would see is
        // printed.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
