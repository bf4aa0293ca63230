// Interstitial ad unit ids: placeholders, as the ad service is a stand-in that never fills.
package com.zalnovex.arruler.tapemeasure.application

object AdUnitIds {
    const val interAdPrimary = "ca-app-pub-0000000000000000/0000000004"
    const val interAdSecondary = "ca-app-pub-0000000000000000/0000000005"
}
