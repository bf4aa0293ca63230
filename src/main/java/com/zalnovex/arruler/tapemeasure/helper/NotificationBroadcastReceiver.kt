/*
 * Shows the flash-sale reminder, but only to users who are not pro. It makes sure the notification
 * channel exists, builds a tap action that opens HomeActivity with a marker action, picks one of
 * three titles at random and posts the notification under a fixed id.
 */
package com.zalnovex.arruler.tapemeasure.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.ui.Constants
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

/** Fired by the alarm of MyUtils.scheduleRemindFlashSale: posts the flash-sale reminder. */
class NotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Pro users get no reminder, and no channel is created for them.
        if (SPF.isProApp(context)) return

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O onwards. Creating a channel that already exists
            // does not add a second one.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.best_offer), NotificationManager.IMPORTANCE_HIGH)
            )
        }

        // FLAG_ACTIVITY_NEW_TASK is required because a receiver context has no task to start the
        // activity in. The action lets HomeActivity tell that it was launched from this
        // notification.
        val open = Intent(context, HomeActivity::class.java)
            .setAction(Constants.Static.HOME_ACTION_FROM_NOTI_PUSH)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every run and
        // refreshes its extras. FLAG_IMMUTABLE is required on newer Android versions.
        val contentIntent = PendingIntent.getActivity(
            context, 0, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val title = listOf(
            R.string.flash_sale_noti_local_1, R.string.flash_sale_noti_local_2, R.string.flash_sale_noti_local_3
        ).random()
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_app)
            .setContentTitle(context.getString(title))
            .setContentText(context.getString(R.string.flash_sale_noti_content))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Because the id is fixed, a new reminder replaces one that is still showing instead of
        // adding another.
        manager.notify(NOTIFICATION_ID, notification)
    }

    private companion object {
        const val CHANNEL_ID = "flash_sale"
        const val NOTIFICATION_ID = 1001
    }
}
