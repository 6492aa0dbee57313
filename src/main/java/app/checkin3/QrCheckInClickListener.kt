/*
 * Handles a tap on a check-in ticket row in the QR reader. Each tap stops the activity's scanning,
 * then either checks the ticket out of the current agenda session or asks the ViewModel to print
 * it, depending on the action code given at construction.
 */
package app.checkin3

import android.view.View
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel

class QrCheckInClickListener(
    val activity: QrReaderActivity,
    val ticketWithUser: CheckInAgendaTicketDomainModel,
    val action: Int
) : View.OnClickListener {

    // Even actions check the ticket out of the agenda session, odd ones print it.
    override fun onClick(view: View) {
        // Only 0, 2 and 4 check out; 1, 3 and every other value, such as 6 or -1, reach a print
        // branch.
        when (action) {
            0 -> {
                activity.stopScanning()
                // The cast requires checkInUserSource to be an AgendaSession at tap time; any
                // other source makes the cast throw ClassCastException here.
                activity.qrReaderViewModel.agendaCheckOut(
                    activity.checkInUserSource as CheckInUserSourceDomainModel.AgendaSession,
                    ticketWithUser
                )
            }
            1 -> {
                activity.stopScanning()
                activity.qrReaderViewModel.printAgendaTicket(ticketWithUser)
            }
            2 -> {
                activity.stopScanning()
                activity.qrReaderViewModel.agendaCheckOut(
                    activity.checkInUserSource as CheckInUserSourceDomainModel.AgendaSession,
                    ticketWithUser
                )
            }
            3 -> {
                activity.stopScanning()
                activity.qrReaderViewModel.printAgendaTicket(ticketWithUser)
            }
            4 -> {
                activity.stopScanning()
                activity.qrReaderViewModel.agendaCheckOut(
                    activity.checkInUserSource as CheckInUserSourceDomainModel.AgendaSession,
                    ticketWithUser
                )
            }
            else -> {
                activity.stopScanning()
                activity.qrReaderViewModel.printAgendaTicket(ticketWithUser)
            }
        }
    }
}
