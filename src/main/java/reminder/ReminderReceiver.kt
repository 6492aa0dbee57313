package reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import app.time.AgendaDateFormatter
import com.quaderel.app.firebase.FCMService

/**
 * The manifest's receiver of the reminder alarms (session, meeting and reservation): each shows as
 * a notification of the title and start time its intent carries (in the event's time zone, as its
 * screens show it), on the push notifications' channel.
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val time = AgendaDateFormatter.formatNotification(
            intent.getLongExtra(EXTRA_TIME, 0), DateFormat.is24HourFormat(context), intent.getStringExtra(EXTRA_TIMEZONE)
        )
        // One notification per alarm: its action and extras.
        FCMService.showNotification(context, intent.toUri(0).hashCode(), intent.getStringExtra(EXTRA_TITLE), time)
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_TIME = "time"
        const val EXTRA_TIMEZONE = "timezone"
    }
}
