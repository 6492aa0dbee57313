package reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import app.time.AgendaDateFormatter
import com.quaderel.app.firebase.FCMService
import com.quaderel.instytutwolnosci.R

/**
 * The manifest's receiver of the reminder alarms (session, meeting and reservation): each shows as
 * a notification of the title and start time its intent carries, on the push notifications' channel.
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(FCMService.CHANNEL_ID, context.getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT),
            )
        }
        val time = AgendaDateFormatter.formatNotification(intent.getLongExtra(EXTRA_TIME, 0), DateFormat.is24HourFormat(context))
        val built = NotificationCompat.Builder(context, FCMService.CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
            .setContentText(time)
            .setAutoCancel(true)
            .build()
        // One notification per alarm: its action and extras.
        manager.notify(intent.toUri(0).hashCode(), built)
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_TIME = "time"
    }
}
