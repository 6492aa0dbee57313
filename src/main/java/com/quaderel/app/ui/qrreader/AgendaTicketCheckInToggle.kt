/*
 * Turns an agenda ticket's check toggle into a view-model check-in or check-out for the current
 * agenda session, then closes the tickets frame.
 */
package com.quaderel.app.ui.qrreader

import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel

internal class AgendaTicketCheckInToggle(private val activity: QrReaderActivity) :
    Function2<CheckInAgendaTicketDomainModel, Boolean, Unit> {
    override fun invoke(agendaTicket: CheckInAgendaTicketDomainModel, checkedIn: Boolean) {
        if (checkedIn) {
            // The cast throws ClassCastException unless checkInUserSource is an AgendaSession, and
            // the same cast guards the check-out branch.
            activity.qrReaderViewModel.agendaCheckInTicket(
                activity.checkInUserSource as CheckInUserSourceDomainModel.AgendaSession,
                agendaTicket.id,
                agendaTicket.uuid
            )
        } else {
            activity.qrReaderViewModel.agendaCheckOut(
                activity.checkInUserSource as CheckInUserSourceDomainModel.AgendaSession,
                agendaTicket
            )
        }
        // This runs after either branch, so the frame closes whether the ticket was checked in or
        // out.
        activity.hideEventTicketsFrame()
    }
}
