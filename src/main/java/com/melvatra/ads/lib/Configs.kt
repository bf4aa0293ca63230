// Stand-in for the maker's ad-library constants: Adjust event tokens (placeholders; AdjustUtil sends nothing).
package com.melvatra.ads.lib

object Configs {
    const val ADJUST_WATCH_5_ADS_FULL_TOKEN = "watch5"
    const val ADJUST_WATCH_10_ADS_FULL_TOKEN = "watch10"
}
