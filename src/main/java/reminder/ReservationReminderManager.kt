package reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import storage.StorageRepositoryImpl

/**
 * The reminders of the user's accepted booking reservations: an alarm [REMINDER_LEAD_MS] before a
 * reservation starts, set or moved for each ReservationReminderUpdate and dropped for each
 * ReservationReminderCancel that a booking sync, booking or cancel gives.
 */
class ReservationReminderManager(context: Context) {

    private val context = context.applicationContext
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Applies the reminder changes (ReservationReminderUpdate / ReservationReminderCancel). */
    fun apply(changes: List<Any>) {
        changes.forEach { change ->
            when (change) {
                is ReservationReminderUpdate ->
                    alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        change.reservation.timeStart - REMINDER_LEAD_MS,
                        pendingIntent(change.reservation.id, change.reservation.filter?.name, change.reservation.timeStart)
                    )
                is ReservationReminderCancel -> alarmManager.cancel(pendingIntent(change.id))
            }
        }
    }

    private fun pendingIntent(reservationId: Int, title: String? = null, start: Long = 0): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            reservationId,
            Intent(ACTION_RESERVATION_REMINDER).setPackage(context.packageName).putExtra(EXTRA_RESERVATION_ID, reservationId)
                .putExtra(ReminderReceiver.EXTRA_TITLE, title).putExtra(ReminderReceiver.EXTRA_TIME, start)
                .putExtra(ReminderReceiver.EXTRA_TIMEZONE, StorageRepositoryImpl(context).eventTimezone),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        const val ACTION_RESERVATION_REMINDER = "reminder.RESERVATION_REMINDER"
        const val EXTRA_RESERVATION_ID = "reservation_id"
        const val REMINDER_LEAD_MS = 15 * 60 * 1000L
    }
}
