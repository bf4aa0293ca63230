package com.zalnovex.arruler.tapemeasure.helper

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalnovex.arruler.tapemeasure.ui.Constants
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

/** Scheduled by MyUtils.scheduleWork for the end of Black Friday: asks Home to refresh its premium views. */
class WorkUpdateUI(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val intent = Intent(applicationContext, HomeActivity::class.java)
            .setAction(Constants.Static.HOME_ACTION_UPDATEUI_BLACK_FRIDAY)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(intent)
        return Result.success()
    }
}
