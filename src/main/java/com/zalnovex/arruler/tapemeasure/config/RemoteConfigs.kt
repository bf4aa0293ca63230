package com.zalnovex.arruler.tapemeasure.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.gson.Gson
import com.zalnovex.arruler.tapemeasure.ui.Constants

/** The app's view of Firebase Remote Config (defaults in R.xml.remote_config_defaults, set by the screens that fetch). */
class RemoteConfigs private constructor() {
    @JvmField
    var config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun getConfigValue(key: String): FirebaseRemoteConfigValue = config.getValue(key)

    /** Whether the boolean flag [key] is on. */
    fun turnOn(key: String): Boolean = config.getBoolean(key)

    val appConfigs: AppConfigs
        get() = Gson().fromJson(getConfigValue(Constants.AdsKey.KEY_APP_CONFIGS).asString(), AppConfigs::class.java)
            ?: AppConfigs()

    companion object {
        private val instance = RemoteConfigs()

        fun getInstance(): RemoteConfigs = instance
    }
}
