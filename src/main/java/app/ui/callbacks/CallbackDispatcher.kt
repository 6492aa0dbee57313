/*
 * Bundles three single-method callbacks into one class, and the integer code chosen at
 * construction picks what each one does. As an RxJava Consumer it passes each value to target,
 * called as a one-argument function. As a Function it maps a source value through a mapper
 * belonging to the view model held in target. As a refresh listener it asks a fragment's view
 * model to reload. One instance implements all three interfaces, but target and the incoming value
 * are cast to whatever type the chosen branch expects, so pairing a code with the wrong target or
 * value throws ClassCastException.
 */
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
import io.reactivex.functions.Consumer
import kotlin.Pair
import resource.Resource
import session.AgendaSessionSource

// dispatchMethod selects which of the bundled callbacks this instance runs
class CallbackDispatcher(val target: Any, val dispatchMethod: Int) : Consumer<Any?>,
    Function<Any, Any>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Every branch, including else, ends in target.invoke(t). Codes 0 and 1 pass t uncast. Every
     * other code first casts t to ComponentDomainModel?, so null goes through, while a non-null
     * value of another type throws ClassCastException before target is called.
     */
    override fun accept(t: Any?) {
        when (dispatchMethod) {
            0 -> {
                (target as kotlin.jvm.functions.Function1<Any?, kotlin.Unit>).invoke(t)
            }
            1 -> {
                (target as kotlin.jvm.functions.Function1<Any?, kotlin.Unit>).invoke(t)
            }
            // Codes 2 to 22 hand the value, a component, to target read as the function to call
            // with it (R8's merged SAM wrappers of the feed wall's view model).
            2 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            3 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            4 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            5 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            6 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            7 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            8 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            9 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            10 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            11 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            12 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            13 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            14 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            15 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            16 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            17 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            18 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            19 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            20 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            21 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            22 -> (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            else -> {
                (target as kotlin.jvm.functions.Function1<com.quaderel.domain.component.model.ComponentDomainModel?, kotlin.Unit>).invoke(t as ComponentDomainModel?)
            }
        }
    }

    /**
     * The return type is widened to Any? here, so whatever the chosen mapper returns, null
     * included, goes straight back to the caller.
     */
    override fun apply(t: Any): Any? {
        // Codes 0 to 7 read target as one view model class and t as that model's source type. Any
        // other code, negative ones included, falls to the booking mapper.
        return when (dispatchMethod) {
            // Each mapper is reached through the class name, with the view model passed explicitly
            // as its first argument, so it works on the state of the instance held in target.
            0 -> SessionDescriptionViewModel.`mapAgendaSession`(target as SessionDescriptionViewModel, t as AgendaSessionSource)
            1 -> SessionDiscussionViewModel.`mapDiscussion`(target as SessionDiscussionViewModel, t as DiscussionSource)
            2 -> AttendeesViewModel.`mapSourceToAttendees`(target as AttendeesViewModel, t as AttendeesSource)
            3 -> PelraVanChoosePersonViewModel.`mapPersonSource`(target as PelraVanChoosePersonViewModel, t as PelraVanPersonSourceDomainModel.Attendees)
            4 -> LeadScanFormsListViewModel.`mapComponent`(target as LeadScanFormsListViewModel, t as ComponentDomainModel)
            // Codes 5 and 6 both expect a Pair of two Ints. Generic type arguments are erased at
            // runtime, so this cast only checks that t is a Pair, and an element of another type
            // fails later, where it is used.
            5 -> ModeratorCouponsViewModel.`mapCouponsPair`(target as ModeratorCouponsViewModel, t as Pair<kotlin.Int, kotlin.Int>)
            6 -> EventTagPickerViewModel.`switchToFilters`(target as EventTagPickerViewModel, t as Pair<kotlin.Int, kotlin.Int>)
            // With the star projection, the cast only checks that t is a Resource, whatever it
            // holds.
            7 -> UserMelroVioViewModel.`createMelroVioLiveData`(target as UserMelroVioViewModel, t as Resource<*>)
            else -> {
                // On this path target is read as a nullable Int, not a view model, so an instance
                // built for it must hold a number or null as target. t must be a UserDB record.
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
