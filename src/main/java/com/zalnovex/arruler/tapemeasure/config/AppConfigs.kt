package com.zalnovex.arruler.tapemeasure.config

/** The app settings held as JSON in the remote key android_appConfigs. */
data class AppConfigs(
    val lastVersion: String = "",
    val isForceUpdate: Boolean = false,
    val isShowUpdate: Boolean = false,
    val emailSupport: String = "",
    val shareText: String = "",
    val moreAppURL: String = "",
    val privacyURL: String? = null
)
