package app.ui.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.quaderel.instytutwolnosci.R

/**
 * The arguments of a session's screen (SessionFragment and its tabs): the event, the agenda
 * component and the session, the code of a self check-in to run, and the deep link it came from.
 */
data class SessionFragmentArgs(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int,
    val selfCheckInData: String?,
    val deepLink: String?,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putInt("event_id", eventId)
        putInt("component_id", componentId)
        putInt("session_id", sessionId)
        putString("self_check_in_data", selfCheckInData)
        putString("deep_link", deepLink)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SessionFragmentArgs(
            bundle.getInt("event_id"),
            bundle.getInt("component_id"),
            bundle.getInt("session_id"),
            bundle.getString("self_check_in_data"),
            bundle.getString("deep_link"),
        )
    }
}

/** To a session's screen (its description tab first). */
data class ToSessionDescriptionDirection(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int,
    val selfCheckInData: String?,
) : NavDirections {
    override fun getActionId() = R.id.action_global_sessionFragment

    override fun getArguments() = SessionFragmentArgs(eventId, componentId, sessionId, selfCheckInData, null).toBundle()
}

/** To a session's rating form. */
data class ToBrileTiaDirection(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int,
) : NavDirections {
    override fun getActionId() = R.id.action_global_brileTiaFragment

    override fun getArguments() = Bundle().apply {
        putInt("event_id", eventId)
        putInt("component_id", componentId)
        putInt("session_id", sessionId)
    }
}

/** A screen that is one page of a pager: told when it is shown and when it stops being shown. */
interface ScreenLifecycleCallbacks {
    fun onScreenShown()

    fun releaseScreenOnTimer()

    fun clearViewCache()
}
