/*
 * Runs background tasks on a cached pool of daemon threads that reuses idle threads and does not
 * keep the process alive. UI tasks are posted to the main looper, so they run later even when
 * queued from the main thread.
 */
package com.zalnovex.arruler.tapemeasure.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object RunUtils {
    private val background = Executors.newCachedThreadPool { r -> Thread(r, "RunUtils").apply { isDaemon = true } }

    fun runInBackground(task: Runnable) {
        background.execute(task)
    }

    fun runOnUI(task: Runnable) {
        Handler(Looper.getMainLooper()).post(task)
    }
}
