/*
 * Sends named events to Firebase Analytics, plus a purchase event that carries product_id, type
 * and price parameters. One instance is shared app-wide through getInstance.
 */
package com.zalnovex.arruler.tapemeasure.helper

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnovex.arruler.tapemeasure.model.LogEventPurchaseModel
import com.zalnovex.arruler.tapemeasure.ui.Constants

/** Logs the app's events to Firebase Analytics. */
class FirebaseHelper private constructor(context: Context) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    fun logEventToFirebase(name: String) = analytics.logEvent(name, null)

    fun logEventPurchaseToFirebase(model: LogEventPurchaseModel) {
        val params = Bundle()
        params.putString("product_id", model.productId)
        params.putString("type", model.type)
        params.putLong("price", model.price)
        analytics.logEvent(Constants.EventFirebase.EVENT_IN_APP_PURCHASE_CUSTOM, params)
    }

    companion object {
        private var instance: FirebaseHelper? = null

        @Synchronized
        fun getInstance(context: Context): FirebaseHelper =
            instance ?: FirebaseHelper(context.applicationContext).also { instance = it }
    }
}
