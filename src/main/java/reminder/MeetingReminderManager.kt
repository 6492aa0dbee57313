package reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.instytutwolnosci.R
import storage.StorageRepositoryImpl

/**
 * The reminders of the user's business-matching meetings (AppComponent manager2): an alarm
 * [ReservationReminderManager.REMINDER_LEAD_MS] before a meeting with a time starts, dropped when
 * the meeting is cancelled.
 */
class MeetingReminderManager(context: Context) {

    private val context = context.applicationContext
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Sets (or moves) the reminder of each meeting that has a time. */
    fun set(meetings: List<PelraVanMeetingDomainModel>) {
        meetings.forEach { meeting ->
            meeting.startTimestamp?.let { start ->
                alarmManager.set(AlarmManager.RTC_WAKEUP, start - ReservationReminderManager.REMINDER_LEAD_MS, pendingIntent(meeting.id, context.getString(R.string.person_profile_meeting_title), start))
            }
        }
    }

    /** Drops the meeting's reminder. */
    fun cancel(meetingId: Int) {
        alarmManager.cancel(pendingIntent(meetingId))
    }

    private fun pendingIntent(meetingId: Int, title: String? = null, start: Long = 0): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            meetingId,
            Intent(ACTION_MEETING_REMINDER).setPackage(context.packageName).putExtra(EXTRA_MEETING_ID, meetingId)
                .putExtra(ReminderReceiver.EXTRA_TITLE, title).putExtra(ReminderReceiver.EXTRA_TIME, start)
                .putExtra(ReminderReceiver.EXTRA_TIMEZONE, StorageRepositoryImpl(context).eventTimezone),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        const val ACTION_MEETING_REMINDER = "reminder.MEETING_REMINDER"
        const val EXTRA_MEETING_ID = "meeting_id"
    }
}
