/*
 * Click listener bound to an activity and an EventTicketCheckInSuccess model. On click it halts
 * scanning, then passes the model's ticketWithUser to the activity's view model for check-out or
 * reservation printing.
 */
package app.checkin3;

import android.view.View;

import com.quaderel.app.ui.qrreader.QrReaderActivity;

import kotlin.jvm.internal.Intrinsics;

// Index 0 checks the ticket out, any other index prints it.
public final class QrReaderUiModelClickListener implements View.OnClickListener {
    public final QrReaderActivity activity;
    public final int index;
    public final EventTicketCheckInSuccess uiModel;

    /**
     * Stores the references unchecked; the checks on the activity and model run in the handlers,
     * at click time.
     */
    public QrReaderUiModelClickListener(QrReaderActivity qrReaderActivity, EventTicketCheckInSuccess checkInSuccess2, int index) {
        this.index = index;
        this.activity = qrReaderActivity;
        this.uiModel = checkInSuccess2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCode = QrReaderActivity.NO_REQUEST_CODE;
        // Example: index 1, 5 or -1 reaches default and prints.
        switch (this.index) {
            case 0:
                onCheckOutClick(this.activity, this.uiModel, view);
                return;
            default:
                onPrintClick(this.activity, this.uiModel, view);
                return;
        }
    }

    /**
     * Throws on a null activity or model before scanning stops; otherwise scanning stops first,
     * then check-out is requested.
     */
    private static final void onCheckOutClick(QrReaderActivity qrReaderActivity, EventTicketCheckInSuccess checkInSuccess2, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        Intrinsics.checkNotNullParameter(checkInSuccess2, "$uiModel");
        qrReaderActivity.stopScanning();
        qrReaderActivity.getQrReaderViewModel().checkOutEventTicket(checkInSuccess2.ticketWithUser);
    }

    /**
     * Same order as onCheckOutClick, but it ends in printEventTicketReservation instead.
     */
    private static final void onPrintClick(QrReaderActivity qrReaderActivity, EventTicketCheckInSuccess checkInSuccess2, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        Intrinsics.checkNotNullParameter(checkInSuccess2, "$uiModel");
        qrReaderActivity.stopScanning();
        qrReaderActivity.getQrReaderViewModel().printEventTicketReservation(checkInSuccess2.ticketWithUser);
    }
}
