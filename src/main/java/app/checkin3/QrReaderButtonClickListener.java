/*
 * Click listener bound to an activity and a MaterialButton, with an index picking one of ten named
 * handlers. Every handler runs the same three steps in the same order: stop the activity's
 * scanning, call stopHideUserFrame on its view model, then pass the stored button to the hide
 * extension. The index therefore decides only which handler method runs, not the effect.
 */
package app.checkin3;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.quaderel.app.ui.qrreader.QrReaderActivity;

import extensions.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

// Stops scanning, keeps the user frame open and hides the clicked button.
public final class QrReaderButtonClickListener implements View.OnClickListener {
    public final QrReaderActivity activity;
    /**
     * The button that every handler acts on; it need not be the view that was clicked.
     */
    public final MaterialButton button;
    public final int index;

    /**
     * Nothing is checked here, so a null activity or button throws only when onClick reaches the
     * handler's checks.
     */
    public QrReaderButtonClickListener(QrReaderActivity qrReaderActivity, MaterialButton materialButton, int index) {
        this.index = index;
        this.activity = qrReaderActivity;
        this.button = materialButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCode = QrReaderActivity.NO_REQUEST_CODE;
        QrReaderActivity qrReaderActivity = this.activity;
        MaterialButton materialButton = this.button;
        // Labels 0 to 8 each name a handler; 9 and every other value, negatives too, run
        // onUserAlreadyCheckInClick.
        switch (this.index) {
            case 0:
                onEventTicketReservationClick(qrReaderActivity, materialButton, view);
                return;
            case 1:
                onCheckInSuccessWithPrintErrorClick(qrReaderActivity, materialButton, view);
                return;
            case 2:
                onAgendaUserAlreadyCheckInClick(qrReaderActivity, materialButton, view);
                return;
            case 3:
                onCheckInEventTicketSuccessClick(qrReaderActivity, materialButton, view);
                return;
            case 4:
                onAgendaCheckInSuccessWithPrintErrorClick(qrReaderActivity, materialButton, view);
                return;
            case 5:
                onCheckOutUserSuccessClick(qrReaderActivity, materialButton, view);
                return;
            case 6:
                onCheckInAgendaTicketSuccessClick(qrReaderActivity, materialButton, view);
                return;
            case 7:
                onAgendaCheckOutUserSuccessClick(qrReaderActivity, materialButton, view);
                return;
            case 8:
                onAgendaTicketReservationClick(qrReaderActivity, materialButton, view);
                return;
            default:
                onUserAlreadyCheckInClick(qrReaderActivity, materialButton, view);
                return;
        }
    }

    /**
     * Index 0. The activity check comes before any side effect, so a null activity throws while
     * scanning is still running.
     */
    private static final void onEventTicketReservationClick(QrReaderActivity qrReaderActivity, MaterialButton materialButton, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        // Scanning halts before the view model's stopHideUserFrame call, and each handler keeps
        // this order.
        qrReaderActivity.stopScanning();
        qrReaderActivity.getQrReaderViewModel().stopHideUserFrame();
        MaterialButton materialButton2 = materialButton;
        // Throws if the stored button is null, but only after scanning has stopped and the
        // user-frame call has already run.
        Intrinsics.checkNotNullExpressionValue(materialButton2, "onEventTicketReservation\u2026inted$lambda$91$lambda$90");
        // The extension receives the checked local, which is the same button reference as the
        // field.
        ViewExtensionsKt.hide(materialButton2);
    }

    /**
     * Index 8: the same three steps as index 0; only the check message differs.
     */
    private static final void onAgendaTicketReservationClick(QrReaderActivity qrReaderActivity, MaterialButton materialButton, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.stopScanning();
        qrReaderActivity.getQrReaderViewModel().stopHideUserFrame();
        MaterialButton materialButton2 = materialButton;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "onAgendaTicketReservatio\u2026ted$lambda$163$lambda$162");
        ViewExtensionsKt.hide(materialButton2);
    }

    /**
     * Index 3: stops scanning, then calls stopHideUserFrame, then hides the stored button.
     */
    private static final void onCheckInEventTicketSuccessClick(QrReaderActivity qrReaderActivity, MaterialButton materialButton, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.stopScanning();
        qrReaderActivity.getQrReaderViewModel().stopHideUserFrame();
        MaterialButton materialButton2 = materialButton;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "onCheckInEventTicketSuccess$lambda$77$lambda$76");
        ViewExtensionsKt.hide(materialButton2);
    }

    /**
     * Index 5: the same sequence, with the button hide coming last, after both calls on the
     * activity side.
     */
    private static final void onCheckOutUserSuccessClick(QrReaderActivity qrReaderActivity, MaterialButton materialButton, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.stopScanning();
        qrReaderActivity.getQrReaderViewModel().stopHideUserFrame();
        MaterialButton materialButton2 = materialButton;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "onCheckOutUserSuccess$lambda$133$lambda$132");
        ViewExtensionsKt.hide(materialButton2);
    }

    /**
     * Default handler: runs for 9 and for any value outside 0 to 8.
     */
    private static final void onUserAlreadyCheckInClick(QrReaderActivity qrReaderActivity, MaterialButton materialButton, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.stopScanning();
        qrReaderActivity.getQrReaderViewModel().stopHideUserFrame();
        MaterialButton materialButton2 = materialButton;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "onUserAlreadyCheckIn$lambda$121$lambda$120");
        ViewExtensionsKt.hide(materialButton2);
    }

    /**
     * Index 4: the same steps as the other handlers.
     */
    private static final void onAgendaCheckInSuccessWithPrintErrorClick(QrReaderActivity qrReaderActivity, MaterialButton materialButton, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.stopScanning();
        qrReaderActivity.getQrReaderViewModel().stopHideUserFrame();
        MaterialButton materialButton2 = materialButton;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "onAgendaCheckInSuccessWi\u2026ror$lambda$175$lambda$174");
        ViewExtensionsKt.hide(materialButton2);
    }

    /**
     * Index 7: the same steps; the view argument is not read.
     */
    private static final void onAgendaCheckOutUserSuccessClick(QrReaderActivity qrReaderActivity, MaterialButton materialButton, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.stopScanning();
        qrReaderActivity.getQrReaderViewModel().stopHideUserFrame();
        MaterialButton materialButton2 = materialButton;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "onAgendaCheckOutUserSuccess$lambda$199$lambda$198");
        ViewExtensionsKt.hide(materialButton2);
    }

    /**
     * Index 2: the same steps as the other handlers.
     */
    private static final void onAgendaUserAlreadyCheckInClick(QrReaderActivity qrReaderActivity, MaterialButton materialButton, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.stopScanning();
        qrReaderActivity.getQrReaderViewModel().stopHideUserFrame();
        MaterialButton materialButton2 = materialButton;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "onAgendaUserAlreadyCheckIn$lambda$189$lambda$188");
        ViewExtensionsKt.hide(materialButton2);
    }

    /**
     * Index 6: the same steps as the other handlers.
     */
    private static final void onCheckInAgendaTicketSuccessClick(QrReaderActivity qrReaderActivity, MaterialButton materialButton, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.stopScanning();
        qrReaderActivity.getQrReaderViewModel().stopHideUserFrame();
        MaterialButton materialButton2 = materialButton;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "onCheckInAgendaTicketSuccess$lambda$151$lambda$150");
        ViewExtensionsKt.hide(materialButton2);
    }

    /**
     * Index 1: the same steps as the other handlers.
     */
    private static final void onCheckInSuccessWithPrintErrorClick(QrReaderActivity qrReaderActivity, MaterialButton materialButton, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.stopScanning();
        qrReaderActivity.getQrReaderViewModel().stopHideUserFrame();
        MaterialButton materialButton2 = materialButton;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "onCheckInSuccessWithPrin\u2026ror$lambda$105$lambda$104");
        ViewExtensionsKt.hide(materialButton2);
    }
}
