package navigation

import androidx.navigation.NavDirections
import app.navigation2.ActionGlobalMultipleFilterDialogFragment
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonParams
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import meetingevents.MeetingNavArgs

/** Where the business-matching person list leads: the meeting screen, a profile, the filters. */
object FragmentNavigation {

    /** The meeting screen with [person], for the component of [params]. */
    fun eventPelraVanMeeting(
        params: PelraVanChoosePersonParams,
        person: IPerson,
        fragmentType: PelraVanMeetingFragmentType,
        navigationOrigin: PelraVanMeetingNavigationOrigin
    ): NavDirections = ComponentDirections(
        R.id.action_global_pelraVanMeetingFragment,
        MeetingNavArgs(params.component, person, fragmentType, navigationOrigin).toBundle()
    )

    /** The profile of the user [userId]. */
    fun profileInformation(userId: String): NavDirections = ComponentIntents.openProfile(userId)

    /** The filter popup over [filterCategories] of the component [componentId]. */
    fun multipleFilterCategories(
        filterCategories: Array<FilterCategory>,
        eventColors: EventColorsDomainModel,
        componentId: Int
    ): NavDirections = ActionGlobalMultipleFilterDialogFragment(filterCategories, eventColors, componentId, null)
}
