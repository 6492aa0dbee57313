/*
 * Navigation directions for the main graph's global actions. The three component routes build
 * their arguments through ComponentIntents.componentArguments. The two bottom-tab routes put only
 * a nullable deep link under "deep_link" in a new Bundle each call.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import navigation.ComponentIntents

/** The web resources of a component. */
data class ShowComponentAction(val data: ComponentDomainModel, val eventId: String?) : NavDirections {
    override fun getActionId() = R.id.action_global_resourcesFragment
    /**
     * Here the second argument is the event id, while AgendaRoute and QnaRoute pass their deep
     * link in the same position.
     */
    override fun getArguments() = ComponentIntents.componentArguments(data, eventId)
}

/** The attendees of an attendees component. */
data class AgendaRoute(val component: ComponentDomainModel, val deepLink: String?) : NavDirections {
    override fun getActionId() = R.id.action_global_attendeesFragment
    override fun getArguments() = ComponentIntents.componentArguments(component, deepLink)
}

/** The bookings of a booking component. */
data class QnaRoute(val component: ComponentDomainModel, val deepLink: String?) : NavDirections {
    override fun getActionId() = R.id.action_global_bookingFragment
    override fun getArguments() = ComponentIntents.componentArguments(component, deepLink)
}

/** Bottom tab 1: my friends. */
data class ProfileRoute(val deepLink: String?) : NavDirections {
    override fun getActionId() = R.id.action_global_myFriendsFragment
    /**
     * A null deep link is still put under the key, so the destination reads null rather than
     * finding the key absent.
     */
    override fun getArguments() = Bundle().apply { putString("deep_link", deepLink) }
}

/** Bottom tab 2: the inbox. */
data class SettingsRoute(val deepLink: String?) : NavDirections {
    override fun getActionId() = R.id.action_global_inboxFragment
    override fun getArguments() = Bundle().apply { putString("deep_link", deepLink) }
}
