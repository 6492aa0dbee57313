/*
 * Click listener that maps a fixed index to one screen action on the QR reader activity. onClick
 * forwards the activity and view to a static handler; handlers either call the activity directly
 * or go through its view model, and one re-lays out the printer settings frame with an animated
 * constraint change. Indices 3 and 4 share an effect, as do 8 and any unlisted value.
 */
package app.checkin3;

import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.instytutwolnosci.R;

import extensions.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

// Click handler shared by several QR reader views; the index selects the action.
public final class QrReaderActionClickListener implements View.OnClickListener {
    public final QrReaderActivity activity;
    /**
     * Valid labels run from 0 to 8; every other value, negatives included, is handled as the
     * close-event-tickets action.
     */
    public final int index;

    /**
     * No null check here; each handler checks the activity and throws on click if it is null.
     */
    public QrReaderActionClickListener(QrReaderActivity qrReaderActivity, int index) {
        this.index = index;
        this.activity = qrReaderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCode = QrReaderActivity.NO_REQUEST_CODE;
        QrReaderActivity qrReaderActivity = this.activity;
        // Example: index 6 runs onShowPrinterSettingsClick, index 7 hides that frame again, and
        // index 12 falls to the default.
        switch (this.index) {
            case 0:
                onHideErrorScanFrameClick(qrReaderActivity, view);
                return;
            case 1:
                onFinishClick(qrReaderActivity, view);
                return;
            case 2:
                onReturnEmptyResultClick(qrReaderActivity, view);
                return;
            case 3:
                onHideEventCouponFrameClick(qrReaderActivity, view);
                return;
            case 4:
                onCloseEventCouponFrameClick(qrReaderActivity, view);
                return;
            case 5:
                onHideUserFrameClick(qrReaderActivity, view);
                return;
            case 6:
                onShowPrinterSettingsClick(qrReaderActivity, view);
                return;
            case 7:
                onHidePrinterSettingsClick(qrReaderActivity, view);
                return;
            case 8:
                onHideEventTicketsFrameClick(qrReaderActivity, view);
                return;
            default:
                onCloseEventTicketsFrameClick(qrReaderActivity, view);
                return;
        }
    }

    /**
     * Index 1: closes the activity through Activity.finish.
     */
    private static final void onFinishClick(QrReaderActivity qrReaderActivity, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.finish();
    }

    /**
     * Index 2: hands an empty string to the activity's returnResult.
     */
    private static final void onReturnEmptyResultClick(QrReaderActivity qrReaderActivity, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.returnResult("");
    }

    private static final void onHideErrorScanFrameClick(QrReaderActivity qrReaderActivity, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.hideErrorScanFrame();
    }

    private static final void onHidePrinterSettingsClick(QrReaderActivity qrReaderActivity, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.hidePrinterSettingsFrame();
    }

    private static final void onHideEventTicketsFrameClick(QrReaderActivity qrReaderActivity, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.hideEventTicketsFrame();
    }

    /**
     * Index 3: hides the coupon frame through the view model, not the activity; index 4 does the
     * same.
     */
    private static final void onHideEventCouponFrameClick(QrReaderActivity qrReaderActivity, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.getQrReaderViewModel().hideEventCouponFrame();
    }

    private static final void onCloseEventCouponFrameClick(QrReaderActivity qrReaderActivity, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.getQrReaderViewModel().hideEventCouponFrame();
    }

    /**
     * Index 5: the view model hides the user frame, not the activity.
     */
    private static final void onHideUserFrameClick(QrReaderActivity qrReaderActivity, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.getQrReaderViewModel().hideUserFrame();
    }

    // Pins the printer settings frame below the status bar inset and above the footer.
    private static final void onShowPrinterSettingsClick(final QrReaderActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // This call must run before the constraints change, so the transition captures the old
        // layout and animates the result of applyTo.
        TransitionManager.beginDelayedTransition((ConstraintLayout) activity.findCachedViewById(R.id.qr_activity_container_constraint_layout));
        final ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the container's current constraints, so only the two connections set
        // below change.
        constraintSet.clone((ConstraintLayout) activity.findCachedViewById(R.id.qr_activity_container_constraint_layout));
        int frameId = activity.findCachedViewById(R.id.qr_printer_settings_frame).getId();
        int containerId = ((ConstraintLayout) activity.findCachedViewById(R.id.qr_activity_container_constraint_layout)).getId();
        // _insets has to be assigned before this click; if it is not, the next call throws and the
        // throw after it is never reached.
        WindowInsets insets = activity._insets;
        if (insets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_insets");
            throw null;
        }
        // Side 3 is TOP: the frame's top goes to the container's top with a margin of the top
        // system inset plus 16 dp. For example, a 63 px inset plus 42 px, if 16 dp converts to 42
        // px, gives 105 px.
        constraintSet.connect(frameId, 3, containerId, 3, insets.getSystemWindowInsetTop() + ViewExtensionsKt.dpToPx(16));
        // Side 4 is BOTTOM: the frame's bottom attaches to the footer text's top with no margin.
        constraintSet.connect(activity.findCachedViewById(R.id.qr_printer_settings_frame).getId(), 4, ((TextView) activity.findCachedViewById(R.id.qr_activity_footer_text_view)).getId(), 3, 0);
        constraintSet.applyTo((ConstraintLayout) activity.findCachedViewById(R.id.qr_activity_container_constraint_layout));
    }

    /**
     * Reached for index 9 and any other unlisted index; its effect matches index 8.
     */
    private static final void onCloseEventTicketsFrameClick(QrReaderActivity qrReaderActivity, View view) {
        Intrinsics.checkNotNullParameter(qrReaderActivity, "this$0");
        qrReaderActivity.hideEventTicketsFrame();
    }
}
