/*
 * Rebuilds TicketDialog's arguments from a navigation Bundle. fromBundle reads four serialized
 * values by key and casts each one to its nullable type, so a missing key leaves that field null.
 */
package ticketdialog

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel

/** TicketDialog's arguments, as ActionGlobalTicketDialogFragment puts them: one of the two tickets. */
data class TicketDialogArgs(
    val currentUser: UserDomainModel?,
    val eventColors: EventColorsDomainModel?,
    val agendaSessionTicket: AgendaSessionTicketReservationDomainModel?,
    val eventTicket: EventTicketReservationDomainModel?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketDialogArgs {
            // Sets the app's class loader before any read, so the app's model classes can be
            // resolved when the bundle unparcels.
            bundle.classLoader = TicketDialogArgs::class.java.classLoader
            // The keys must match the ones the sender uses. A value of another type under a key
            // makes its cast throw ClassCastException.
            return TicketDialogArgs(
                bundle.getSerializable("current_user") as UserDomainModel?,
                bundle.getSerializable("event_colors") as EventColorsDomainModel?,
                bundle.getSerializable("agenda_session_ticket") as AgendaSessionTicketReservationDomainModel?,
                bundle.getSerializable("event_ticket") as EventTicketReservationDomainModel?,
            )
        }
    }
}
