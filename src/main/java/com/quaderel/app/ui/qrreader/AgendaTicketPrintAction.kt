/*
 * Sends an agenda ticket to the view model for printing, then hides the activity's tickets frame.
 */
package com.quaderel.app.ui.qrreader

import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel

internal class AgendaTicketPrintAction(private val activity: QrReaderActivity) :
    Function1<CheckInAgendaTicketDomainModel, Unit> {
    override fun invoke(agendaTicket: CheckInAgendaTicketDomainModel) {
        activity.qrReaderViewModel.printAgendaTicket(agendaTicket)
        activity.hideEventTicketsFrame()
    }
}
