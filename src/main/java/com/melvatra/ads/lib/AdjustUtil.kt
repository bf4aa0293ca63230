// Stand-in for the maker's Adjust tracking helper: attribution tracking is an outside service, so nothing is sent.
package com.melvatra.ads.lib

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

object AdjustUtil {
    fun trackingEvent(token: String) {}

    fun trackingSubscription(purchase: Purchase, productDetails: ProductDetails) {}
}
