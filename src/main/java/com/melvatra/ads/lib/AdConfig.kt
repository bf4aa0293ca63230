// Stand-in for the maker's ad-unit config (the ad service is not rebuilt; nothing loads from it).
package com.melvatra.ads.lib

/** An ad unit id and an optional high-floor id. */
data class AdConfig(val id: String, val idHigh: String? = null)
