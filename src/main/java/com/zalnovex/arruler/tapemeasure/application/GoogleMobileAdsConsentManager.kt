// Stand-in for the UMP consent manager: no ad service is rebuilt, so no consent form is shown, gathering
// ends at once without error, and ads may not be requested (the splash goes on without them).
package com.zalnovex.arruler.tapemeasure.application

import android.app.Activity
import android.content.Context

class GoogleMobileAdsConsentManager private constructor() {
    val canRequestAds = false

    /** Calls [onComplete] at once with no error. */
    fun gatherConsent(activity: Activity, onComplete: (error: String?) -> Unit) = onComplete(null)

    companion object {
        private val instance = GoogleMobileAdsConsentManager()

        fun getInstance(context: Context): GoogleMobileAdsConsentManager = instance
    }
}
