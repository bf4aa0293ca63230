// The application. Its app-open ad is a stand-in: no ad service is rebuilt, so no open ad ever loads,
// and showAdIfAvailable answers at once that the splash may go on.
package com.zalnovex.arruler.tapemeasure.application

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp

class ARRulerApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // No library manifest is merged, so Firebase's own start-up provider does not run: start it here.
        FirebaseApp.initializeApp(this)
    }

    /** Calls [onDone] with true ("carry on") at once, as no open ad is ever available. */
    fun showAdIfAvailable(activity: Activity, onDone: (Boolean) -> Unit) = onDone(true)

    fun loadAd(context: Context) {}

    companion object {
        /** Set while the user leaves for another app on purpose (store, mail, share), so no open ad follows. */
        @JvmField
        var ignoreOpenAd = false

        fun setIgnoreOpenAd(ignore: Boolean) {
            ignoreOpenAd = ignore
        }

        /** True while a full-screen ad is on screen. */
        var isAdFullShowing = false
    }
}
