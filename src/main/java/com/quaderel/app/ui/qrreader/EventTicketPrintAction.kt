/*
 * Asks the view model to print the given event ticket's reservation, then hides the tickets frame.
 */
package com.quaderel.app.ui.qrreader

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel

internal class EventTicketPrintAction(private val activity: QrReaderActivity) :
    Function1<CheckInEventTicketDomainModel, Unit> {
    override fun invoke(eventTicket: CheckInEventTicketDomainModel) {
        activity.qrReaderViewModel.printEventTicketReservation(eventTicket)
        activity.hideEventTicketsFrame()
    }
}
