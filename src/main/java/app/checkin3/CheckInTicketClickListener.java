/*
 * Click listener bound to one activity and one event ticket. On click it halts the activity's QR
 * scanning, then hands the ticket to the activity's view model, either to check it out or to print
 * its reservation. The int given at construction picks which call runs, and the switch repeats
 * those two bodies under six labels.
 */
package app.checkin3;

import android.view.View;

import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;

import kotlin.jvm.internal.Intrinsics;

// Check-out or print action for an event ticket; even indices check out, odd ones print.
public final class CheckInTicketClickListener implements View.OnClickListener {
    public final QrReaderActivity activity;
    /**
     * Only 0, 2 and 4 pick check-out; 1, 3 and any other value, negative or above 4, pick
     * printing.
     */
    public final int index;
    public final CheckInEventTicketDomainModel ticket;

    /**
     * Stores all three references without checks, so a null activity or ticket is caught only in
     * onClick, when the check for it throws.
     */
    public CheckInTicketClickListener(QrReaderActivity qrReaderActivity, CheckInEventTicketDomainModel checkInEventTicketDomainModel, int index) {
        this.index = index;
        this.activity = qrReaderActivity;
        this.ticket = checkInEventTicketDomainModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCode = QrReaderActivity.NO_REQUEST_CODE;
        // Example: index 2 runs case 2 and checks the ticket out, while index 6 lands in default
        // and prints.
        switch (this.index) {
            case 0:
                QrReaderActivity qrReaderActivity = this.activity;
                CheckInEventTicketDomainModel checkInEventTicketDomainModel = this.ticket;
                // These checks repeat in every branch and throw on a null activity or ticket
                // before any scanning state changes.
                Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
                Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel, "$ticketWithUser");
                // Scanning stops first and the view model receives the ticket second; every branch
                // keeps that order.
                qrReaderActivity.stopScanning();
                qrReaderActivity.getQrReaderViewModel().checkOutEventTicket(checkInEventTicketDomainModel);
                return;
            case 1:
                QrReaderActivity qrReaderActivity2 = this.activity;
                CheckInEventTicketDomainModel checkInEventTicketDomainModel2 = this.ticket;
                Intrinsics.checkNotNullParameter(qrReaderActivity2, "this$0");
                Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel2, "$ticketWithUser");
                qrReaderActivity2.stopScanning();
                // Case 1 differs from case 0 only in calling the print method instead of
                // check-out.
                qrReaderActivity2.getQrReaderViewModel().printEventTicketReservation(checkInEventTicketDomainModel2);
                return;
            case 2:
                QrReaderActivity qrReaderActivity3 = this.activity;
                CheckInEventTicketDomainModel checkInEventTicketDomainModel3 = this.ticket;
                Intrinsics.checkNotNullParameter(qrReaderActivity3, "this$0");
                Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel3, "$ticketWithUser");
                qrReaderActivity3.stopScanning();
                qrReaderActivity3.getQrReaderViewModel().checkOutEventTicket(checkInEventTicketDomainModel3);
                return;
            case 3:
                QrReaderActivity qrReaderActivity4 = this.activity;
                CheckInEventTicketDomainModel checkInEventTicketDomainModel4 = this.ticket;
                Intrinsics.checkNotNullParameter(qrReaderActivity4, "this$0");
                Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel4, "$ticketWithUser");
                qrReaderActivity4.stopScanning();
                qrReaderActivity4.getQrReaderViewModel().printEventTicketReservation(checkInEventTicketDomainModel4);
                return;
            case 4:
                QrReaderActivity qrReaderActivity5 = this.activity;
                CheckInEventTicketDomainModel checkInEventTicketDomainModel5 = this.ticket;
                Intrinsics.checkNotNullParameter(qrReaderActivity5, "this$0");
                Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel5, "$ticketWithUser");
                qrReaderActivity5.stopScanning();
                qrReaderActivity5.getQrReaderViewModel().checkOutEventTicket(checkInEventTicketDomainModel5);
                return;
            default:
                QrReaderActivity qrReaderActivity6 = this.activity;
                CheckInEventTicketDomainModel checkInEventTicketDomainModel6 = this.ticket;
                Intrinsics.checkNotNullParameter(qrReaderActivity6, "this$0");
                Intrinsics.checkNotNullParameter(checkInEventTicketDomainModel6, "$ticketWithUser");
                qrReaderActivity6.stopScanning();
                // Because the default branch prints, an unexpected index value never triggers a
                // check-out.
                qrReaderActivity6.getQrReaderViewModel().printEventTicketReservation(checkInEventTicketDomainModel6);
                return;
        }
    }
}
