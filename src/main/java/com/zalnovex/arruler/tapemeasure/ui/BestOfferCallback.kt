/*
 * Events a best-offer screen reports to its host: shown, closed and purchased.
 */
package com.zalnovex.arruler.tapemeasure.ui

interface BestOfferCallback {
    fun onBestOfferClosed()
    fun onBestOfferShown()
    fun onPurchaseCompleted()
}
