package com.zalnovex.arruler.tapemeasure.helper

import android.content.Context
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils

class NotificationHelper(private val context: Context) {

    /** First run: the flash sale starts now, and its reminder is scheduled (NotificationBroadcastReceiver). */
    fun createStartAppNotification() {
        if (SPF.getStartFlashSale(context) == 0L) {
            SPF.setStartFlashSale(context, System.currentTimeMillis())
        }
        MyUtils.scheduleRemindFlashSale(context)
    }
}
