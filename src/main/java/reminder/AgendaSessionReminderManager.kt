package reminder

import agendaprefs.AgendaSharedPreferencesRepository
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import storage.StorageRepositoryImpl

/**
 * The reminders of agenda sessions (AppComponent manager0): an alarm at the chosen time, kept in
 * the agenda settings under "_agenda_reminder_key-<sessionId>" (what SessionDescriptionViewModel
 * reads back).
 */
class AgendaSessionReminderManager(context: Context, private val preferences: AgendaSharedPreferencesRepository) {

    private val context = context.applicationContext
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Sets (or moves) the session's reminder to [timestamp] (epoch milliseconds). */
    fun set(sessionId: Int, timestamp: Long) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent(sessionId))
        (preferences as StorageRepositoryImpl).preferences.edit().putLong(key(sessionId), timestamp).apply()
    }

    /** Drops the session's reminder. */
    fun remove(sessionId: Int) {
        alarmManager.cancel(pendingIntent(sessionId))
        (preferences as StorageRepositoryImpl).preferences.edit().remove(key(sessionId)).apply()
    }

    private fun key(sessionId: Int) = "_agenda_reminder_key-$sessionId"

    private fun pendingIntent(sessionId: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            sessionId,
            Intent(ACTION_SESSION_REMINDER).setPackage(context.packageName).putExtra(EXTRA_SESSION_ID, sessionId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        const val ACTION_SESSION_REMINDER = "reminder.SESSION_REMINDER"
        const val EXTRA_SESSION_ID = "session_id"
    }
}
