package reminder

import agendaprefs.AgendaSharedPreferencesRepository
import agendasession.AgendaSessionDomainModel
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import storage.StorageRepositoryImpl

/**
 * The reminders of agenda sessions (AppComponent manager0): an alarm the chosen time before the
 * session starts, the choice kept in the agenda settings under "_agenda_reminder_key-<sessionId>"
 * (what SessionDescriptionViewModel reads back).
 */
class AgendaSessionReminderManager(context: Context, private val preferences: AgendaSharedPreferencesRepository) {

    private val context = context.applicationContext
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Sets (or moves) the session's reminder to [offset] milliseconds before it starts. */
    fun set(session: AgendaSessionDomainModel, offset: Long) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, session.startTime - offset, pendingIntent(session.id, session.title, session.startTime))
        (preferences as StorageRepositoryImpl).preferences.edit().putLong(key(session.id), offset).apply()
    }

    /** Drops the session's reminder. */
    fun remove(sessionId: Int) {
        alarmManager.cancel(pendingIntent(sessionId))
        (preferences as StorageRepositoryImpl).preferences.edit().remove(key(sessionId)).apply()
    }

    private fun key(sessionId: Int) = "_agenda_reminder_key-$sessionId"

    private fun pendingIntent(sessionId: Int, title: String? = null, start: Long = 0): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            sessionId,
            Intent(ACTION_SESSION_REMINDER).setPackage(context.packageName).putExtra(EXTRA_SESSION_ID, sessionId)
                .putExtra(ReminderReceiver.EXTRA_TITLE, title).putExtra(ReminderReceiver.EXTRA_TIME, start)
                .putExtra(ReminderReceiver.EXTRA_TIMEZONE, (preferences as StorageRepositoryImpl).eventTimezone),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        const val ACTION_SESSION_REMINDER = "reminder.SESSION_REMINDER"
        const val EXTRA_SESSION_ID = "session_id"
    }
}
