/*
 * Maps an event ticket's toggle to a check-in by id and uuid, or to a check-out with the whole
 * ticket.
 */
package com.quaderel.app.ui.qrreader

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel

internal class EventTicketCheckInToggle(private val activity: QrReaderActivity) :
    Function2<CheckInEventTicketDomainModel, Boolean, Unit> {
    override fun invoke(eventTicket: CheckInEventTicketDomainModel, checkedIn: Boolean) {
        if (checkedIn) {
            activity.qrReaderViewModel.checkInEventUserByTicket(
                eventTicket.id,
                eventTicket.uuid
            )
        } else {
            activity.qrReaderViewModel.checkOutEventTicket(eventTicket)
        }
        // This follows both branches, so the frame closes either way.
        activity.hideEventTicketsFrame()
    }
}
