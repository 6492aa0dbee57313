/*
 * Builds the arguments for the ticket dialog action from a required user and three optional
 * models: event colors, an agenda session ticket and an event ticket. Each model gets its own when
 * block, which picks Parcelable or Serializable from the model's declared class. Only the user
 * block throws when neither fits. The optional models are cast to nullable types, so a null value
 * is written as a null entry under its key.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.instytutwolnosci.R
import java.io.Serializable

data class ActionGlobalTicketDialogFragment(
    val currentUser: UserDomainModel,
    val eventColors: EventColorsDomainModel?,
    val agendaSessionTicket: AgendaSessionTicketReservationDomainModel?,
    val eventTicket: EventTicketReservationDomainModel?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_ticketDialogFragment
    override fun getArguments(): Bundle {
            val bundle = Bundle()
            when {
                Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ->
                    bundle.putParcelable("event_colors", eventColors as Parcelable?)
                Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ->
                    bundle.putSerializable("event_colors", eventColors as Serializable?)
            }
            when {
                // The user block runs after event_colors is written, but a throw here discards
                // that Bundle, since it is local to this call.
                Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java) ->
                    bundle.putParcelable("current_user", currentUser as Parcelable)
                Serializable::class.java.isAssignableFrom(UserDomainModel::class.java) ->
                    bundle.putSerializable("current_user", currentUser as Serializable)
                else -> throw UnsupportedOperationException(UserDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                // With no else branch, a type that is neither Parcelable nor Serializable leaves
                // this key out of the Bundle instead of throwing.
                Parcelable::class.java.isAssignableFrom(AgendaSessionTicketReservationDomainModel::class.java) ->
                    bundle.putParcelable("agenda_session_ticket", agendaSessionTicket as Parcelable?)
                Serializable::class.java.isAssignableFrom(AgendaSessionTicketReservationDomainModel::class.java) ->
                    bundle.putSerializable("agenda_session_ticket", agendaSessionTicket as Serializable?)
            }
            when {
                // For example, eventTicket = null on a Parcelable type gives
                // putParcelable("event_ticket", null), so the key exists with a null value.
                Parcelable::class.java.isAssignableFrom(EventTicketReservationDomainModel::class.java) ->
                    bundle.putParcelable("event_ticket", eventTicket as Parcelable?)
                Serializable::class.java.isAssignableFrom(EventTicketReservationDomainModel::class.java) ->
                    bundle.putSerializable("event_ticket", eventTicket as Serializable?)
            }
            return bundle
        }
}
