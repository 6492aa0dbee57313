package work

import android.content.Context

/**
 * The app's background work on the events. The graph hands it the context alone, so it keeps, in
 * the app's preferences, the events joined on this device with the time they were joined: the
 * events whose data the background refresh keeps current.
 */
class WorkRepository(private val _context: Context) {

    private val _preferences get() = _context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** The event was joined: its data joins the background refresh. */
    fun joinEvent(eventId: Int) {
        _preferences.edit().putLong(KEY_PREFIX + eventId, System.currentTimeMillis()).apply()
    }

    companion object {
        private const val PREFERENCES = "work_joined_events"
        private const val KEY_PREFIX = "event_"
    }
}
