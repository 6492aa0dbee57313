package app.checkin3

import android.view.View
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel

/** Click handlers for the QR reader's check-in result actions, selected by [kind]. */
class AgendaClickListener(
    val activity: QrReaderActivity,
    val uiModel: CheckInSuccess,
    val kind: Int,
) : View.OnClickListener {

    /**
     * kind 0 checks the ticket out; any other value prints it. Both paths stop scanning first.
     */
    override fun onClick(view: View) {
        val activity = activity
        when (kind) {
            0 -> { // check the ticket out of the agenda session
                activity.stopScanning()
                activity.qrReaderViewModel.agendaCheckOut(
                    activity.checkInUserSource as CheckInUserSourceDomainModel.AgendaSession,
                    uiModel.ticket,
                )
            }
            else -> { // print the agenda ticket
                activity.stopScanning()
                activity.qrReaderViewModel.printAgendaTicket(uiModel.ticket)
            }
        }
    }
}
