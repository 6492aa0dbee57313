package meetingevents

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.component.model.ComponentDomainModel

/** What the meeting view models tell the meeting screen. */
sealed class MeetingEvent

/** The meeting was sent (or answered): the screen closes. */
object NavigateBackEvent : MeetingEvent()

/** No time was chosen. */
object TimeSlotErrorEvent : MeetingEvent()

/** The chosen time has places, but none was chosen. */
object SelectPlaceEvent : MeetingEvent()

/** Whether the free-text place field shows (a free meeting time without places). */
data class CustomPlaceVisibilityEvent(val isVisible: Boolean) : MeetingEvent()

/** The label of the free meeting's time button. */
data class TimeButtonTextEvent(val text: String) : MeetingEvent()

/** The free meeting's time is missing or outside the meeting sessions. */
object FreeTimeErrorEvent : MeetingEvent()

/** Neither a place nor a free-text place was given for the free meeting. */
object PlaceRequiredEvent : MeetingEvent()

/**
 * The meeting screen's arguments: the business-matching [component], the other [person], what
 * the screen does and where it was opened from.
 */
data class MeetingNavArgs(
    val component: ComponentDomainModel,
    val person: IPerson,
    val fragmentType: PelraVanMeetingFragmentType,
    val navigationOrigin: PelraVanMeetingNavigationOrigin
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putSerializable("component", component)
        putSerializable("person", person)
        putSerializable("fragment_type", fragmentType)
        putSerializable("navigation_origin", navigationOrigin)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MeetingNavArgs(
            bundle.getSerializable("component") as ComponentDomainModel,
            bundle.getSerializable("person") as IPerson,
            bundle.getSerializable("fragment_type") as PelraVanMeetingFragmentType,
            bundle.getSerializable("navigation_origin") as PelraVanMeetingNavigationOrigin
        )
    }
}
