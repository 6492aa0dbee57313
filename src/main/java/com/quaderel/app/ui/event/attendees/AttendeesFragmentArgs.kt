package com.quaderel.app.ui.event.attendees

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * The attendee list's arguments: from the side menu, the attendees component ("component", the
 * whole event's list titled with the component's name); from a session, its ids and title
 * (ComponentIntents.sessionAttendees). -1: no session / no session type.
 */
data class AttendeesFragmentArgs(
    val eventId: Int,
    val componentId: Int,
    val title: String?,
    val sessionTypeId: Int,
    val sessionId: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AttendeesFragmentArgs {
            val component = bundle.getSerializable("component") as ComponentDomainModel?
            return if (component != null) {
                AttendeesFragmentArgs(component.eventId, component.id, component.title, -1, -1)
            } else {
                AttendeesFragmentArgs(
                    bundle.getInt("event_id"),
                    bundle.getInt("component_id"),
                    bundle.getString("title"),
                    bundle.getInt("session_type_id", -1),
                    bundle.getInt("session_id", -1),
                )
            }
        }
    }
}
