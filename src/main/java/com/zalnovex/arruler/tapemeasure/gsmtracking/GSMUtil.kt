// Stand-in for the client of the maker's purchase-tracking server: it reaches no server, so login and
// the purchase checks report failure (false) to the callback, if one is given.
package com.zalnovex.arruler.tapemeasure.gsmtracking

import android.content.Context
import com.google.gson.JsonObject

object GSMUtil {
    var retryLoginGSM = 0

    fun login(context: Context, callback: ((success: Boolean) -> Unit)?) {
        callback?.invoke(false)
    }

    fun verifyIAP(context: Context, data: JsonObject, callback: ((success: Boolean) -> Unit)?) {
        callback?.invoke(false)
    }

    fun verifySUBS(context: Context, data: JsonObject, callback: ((success: Boolean) -> Unit)?) {
        callback?.invoke(false)
    }
}
