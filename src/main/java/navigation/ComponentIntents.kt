package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation2.ActionGlobalTicketDialogFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.instytutwolnosci.R

/**
 * Directions to the event's component screens that are picked by component (side menu start
 * actions), and the analytics view tag of a component type.
 */
object ComponentIntents {

    /** A business-matching component, known by type, id and name: its meetings screen. */
    @JvmStatic
    fun createDirections(type: String, componentId: Int, name: String, deepLink: String?): NavDirections =
        ComponentDirections(R.id.action_global_pelraVanFragment, Bundle().apply {
            putString("component_type", type)
            putInt("component_id", componentId)
            putString("component_name", name)
            putString("deep_link", deepLink)
        })

    /** The QR code component: its screen with the component. */
    @JvmStatic
    fun createFromModel(component: ComponentDomainModel, deepLink: String?): NavDirections =
        ComponentDirections(R.id.action_global_qrCodeFragment, componentArguments(component, deepLink))

    /** The view tag a component's screen is logged (and asks for sign-in) with. */
    @JvmStatic
    fun viewTagFor(componentType: String): ViewTag = when (componentType) {
        "LivioComponent" -> ViewTag.LivioViewTag
        "AttendeesComponent" -> ViewTag.EventAttendeesViewTag
        "BookingComponent" -> ViewTag.BookingOnBoardingViewTag
        "PelraVanComponent" -> ViewTag.PelraVanChoosePersonViewTag
        "QrCodeComponent" -> ViewTag.QrCodeScannerViewTag
        else -> ViewTag.SideMenuViewTag
    }

    /** A speaker's profile (SpeakerProfileFragment). */
    @JvmStatic
    fun speakerProfile(eventId: Int, componentId: Int, speakerId: String): NavDirections =
        ComponentDirections(R.id.action_global_speakerFragment, Bundle().apply {
            putInt("event_id", eventId)
            putInt("component_id", componentId)
            putString("speaker_id", speakerId)
        })

    /** The user's own tags in an attendees component, the ones others filter by (EventTagPickerActivity). */
    @JvmStatic
    fun editAttendees(eventId: Int, componentId: Int): NavDirections =
        ComponentDirections(R.id.action_global_eventTagPickerActivity, Bundle().apply {
            putInt("event_id", eventId)
            putInt("component_id", componentId)
        })

    /** The attendees of an agenda session (AttendeesFragment), titled with the session's name. */
    @JvmStatic
    fun sessionAttendees(eventId: Int, componentId: Int, title: String?, sessionTypeId: Int?, sessionId: Int): NavDirections =
        ComponentDirections(R.id.action_global_attendeesFragment, Bundle().apply {
            putInt("event_id", eventId)
            putInt("component_id", componentId)
            putString("title", title)
            putInt("session_type_id", sessionTypeId ?: -1)
            putInt("session_id", sessionId)
        })

    /** A ticket of the current user (event or session ticket) in its pop-up with the QR code (p14). */
    @JvmStatic
    fun ticketIntent(
        currentUser: UserDomainModel,
        eventColors: EventColorsDomainModel?,
        ticketReservationAgendaSession: AgendaSessionTicketReservationDomainModel? = null,
        ticketReservationEvent: EventTicketReservationDomainModel? = null,
    ): NavDirections =
        ActionGlobalTicketDialogFragment(currentUser, eventColors, ticketReservationAgendaSession, ticketReservationEvent)

    /** A user's profile (UserProfileFragmentArgs' keys); a contact user of an exhibitor is loaded as one. */
    @JvmStatic
    @JvmOverloads
    fun openProfile(userId: String, deepLink: String? = null, isExhibitorContactUser: Boolean = false): NavDirections =
        ComponentDirections(R.id.action_global_userProfileFragment, Bundle().apply {
            putString("extra_user_id_key", userId)
            putString("deep_link", deepLink)
            putBoolean("is_exhibitor_contact_user", isExhibitorContactUser)
        })

    /**
     * The attendees of the event who chose one of my tags (my profile's tag tap, p15b), in the event's
     * attendees component: the tag is the list's preselected filter, which AttendeesFragment reads as
     * its sessionTypeId.
     */
    @JvmStatic
    fun attendees(eventId: Int, title: String, attendeeId: Int, componentId: Int): NavDirections =
        ComponentDirections(R.id.action_global_attendeesFragment, Bundle().apply {
            putInt("event_id", eventId)
            putInt("component_id", componentId)
            putString("title", title)
            putInt("session_type_id", attendeeId)
        })

    /** My QR code in its pop-up, with the pop-up's own title and footer. */
    @JvmStatic
    fun qrCode(qrCode: String): NavDirections =
        directions.MainNavigationDirections.actionQrCode(qrCode, null, null, true, true)

    /** The arguments every component screen reads: "component" and "deep_link". */
    @JvmStatic
    fun componentArguments(component: ComponentDomainModel, deepLink: String?) = Bundle().apply {
        putSerializable("component", component)
        putString("deep_link", deepLink)
    }
}

/** A global action with its arguments. */
data class ComponentDirections(private val actionId: Int, private val arguments: Bundle) : NavDirections {
    override fun getActionId() = actionId
    override fun getArguments() = arguments
}
