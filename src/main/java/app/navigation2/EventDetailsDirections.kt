package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.instytutwolnosci.R

/** The event's tag picker (EventTagPickerActivityArgs: event_id, component_id; -1 = all the event's tag groups). */
data class EventDetailsDirections(val eventId: Int, val componentId: Int) : NavDirections {
    override fun getActionId() = R.id.action_global_eventTagPickerActivity
    override fun getArguments() = Bundle().apply {
        putInt("event_id", eventId)
        putInt("component_id", componentId)
    }
}
