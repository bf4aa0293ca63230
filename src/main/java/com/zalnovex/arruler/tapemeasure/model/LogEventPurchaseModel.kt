package com.zalnovex.arruler.tapemeasure.model

/** Purchase event for analytics: product id, offer type and price in currency units. */
data class LogEventPurchaseModel(val productId: String, val type: String, val price: Long)
