package app.checkin.tickets

import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel

/** A session ticket's check-in row: the ticket and whether it is checked in (ItemDiffCallback type 3). */
data class CheckInAgendaTicketItem(@JvmField val ticket: CheckInAgendaTicketDomainModel, @JvmField val status: Boolean)
