package app.ui.callbacks

import androidx.arch.core.util.Function
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionViewModel
import com.quaderel.app.ui.event.attendees.AttendeesSource
import com.quaderel.app.ui.event.attendees.AttendeesViewModel
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonViewModel
import com.quaderel.app.ui.event.bralavo.BralaVoFragment
import com.quaderel.app.ui.event.bralavo.BralaVoViewModel
import com.quaderel.app.ui.event.leadscan.formslist.LeadScanFormsListViewModel
import com.quaderel.app.ui.event.moderator.coupons.ModeratorCouponsViewModel
import com.quaderel.app.ui.event.tag.EventTagPickerViewModel
import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioViewModel
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import discussion.DiscussionSource
import functions.Consumer
import kotlin.Pair
import optional.OptionalValue
import session.AgendaSessionSource

// dispatchMethod selects which of the bundled callbacks this instance runs
class CallbackDispatcher(val target: Any, val dispatchMethod: Int) : Consumer<Any?>,
    Function<Any, Any>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each interface method reads dispatchMethod against its own table, so the same code means
     * different things: 0 here runs target as a function, while 0 in apply maps an agenda session.
     */
    override fun accept(t: Any?) {
        // target is cast only when a value arrives, so a target of the wrong type throws
        // ClassCastException at that point, not at construction.
        when (dispatchMethod) {
            // Codes 0 and 1 both hand the value straight to target as a one-argument function.
            0 -> {
                (target as kotlin.jvm.functions.Function1<Any?, kotlin.Unit>).invoke(t)
            }
            1 -> {
                (target as kotlin.jvm.functions.Function1<Any?, kotlin.Unit>).invoke(t)
            }
            // Codes 2 to 22 pass the value and target, read as the function to call with a
            // component, to the matching BralaVoViewModel handler.
            2 -> BralaVoViewModel.`onBralaVoResult2`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            3 -> BralaVoViewModel.`onBralaVoResult3`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            4 -> BralaVoViewModel.`onBralaVoResult4`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            5 -> BralaVoViewModel.`onBralaVoResult5`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            6 -> BralaVoViewModel.`onBralaVoResult6`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            7 -> BralaVoViewModel.`onBralaVoResult7`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            8 -> BralaVoViewModel.`onBralaVoResult8`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            9 -> BralaVoViewModel.`onBralaVoResult9`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            10 -> BralaVoViewModel.`onBralaVoResult10`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            11 -> BralaVoViewModel.`onBralaVoResult11`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            12 -> BralaVoViewModel.`onBralaVoResult12`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            13 -> BralaVoViewModel.`onBralaVoResult13`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            14 -> BralaVoViewModel.`onBralaVoResult14`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            15 -> BralaVoViewModel.`onBralaVoResult15`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            16 -> BralaVoViewModel.`onBralaVoResult16`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            17 -> BralaVoViewModel.`onBralaVoResult17`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            18 -> BralaVoViewModel.`onBralaVoResult18`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            19 -> BralaVoViewModel.`onBralaVoResult19`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            20 -> BralaVoViewModel.`onBralaVoResult20`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            21 -> BralaVoViewModel.`onBralaVoResult21`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            22 -> BralaVoViewModel.`onBralaVoResult22`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            else -> {
                // Any code outside 0 to 22, negative included, lands here.
                BralaVoViewModel.`onBralaVoResultDefault`(t, target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>)
            }
        }
    }

    /**
     * Here target is the view model whose mapping runs and t is its source; the cast on t fixes
     * the input type each code accepts.
     */
    override fun apply(t: Any): Any? {
        return when (dispatchMethod) {
            0 -> SessionDescriptionViewModel.`mapAgendaSession`(target as SessionDescriptionViewModel, t as AgendaSessionSource)
            1 -> SessionDiscussionViewModel.`mapDiscussion`(target as SessionDiscussionViewModel, t as DiscussionSource)
            2 -> AttendeesViewModel.`mapSourceToAttendees`(target as AttendeesViewModel, t as AttendeesSource)
            3 -> PelraVanChoosePersonViewModel.`mapPersonSource`(target as PelraVanChoosePersonViewModel, t as PelraVanPersonSourceDomainModel.Attendees)
            4 -> LeadScanFormsListViewModel.`mapComponent`(target as LeadScanFormsListViewModel, t as ComponentDomainModel)
            // Codes 5 and 6 both take a pair of Ints.
            5 -> ModeratorCouponsViewModel.`mapCouponsPair`(target as ModeratorCouponsViewModel, t as Pair<kotlin.Int, kotlin.Int>)
            6 -> EventTagPickerViewModel.`switchToFilters`(target as EventTagPickerViewModel, t as Pair<kotlin.Int, kotlin.Int>)
            7 -> UserMelroVioViewModel.`createMelroVioLiveData`(target as UserMelroVioViewModel, t as OptionalValue)
            else -> {
                // Any code outside 0 to 7, negative included, reads target as a nullable Int for
                // the mapper and t as the user record.
                BookingReservationMapper.mapReservation(t as UserDB, (target as kotlin.Int?))
            }
        }
    }

    /**
     * Ignores dispatchMethod; target must be a BralaVoFragment whatever code the instance holds.
     */
    override fun onRefresh() {
        (target as BralaVoFragment).viewModel.refreshData()
    }
}
