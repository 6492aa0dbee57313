package eventticket

import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel

/**
 * A row of the event tickets list: the event, the user's reservation for it (none for the
 * current event added without a ticket), its dynamic fields and its segments.
 */
data class EventTicketUiModel(
    @JvmField val eventDisplayData: EventDisplayDataDomainModel,
    @JvmField val reservation: EventTicketReservationDomainModel? = null,
    @JvmField val dynamicEventFields: Any?,
    @JvmField val segments: List<Any>
)
