/*
 * Click listener that passes a stored coupon to a stored function when its view is tapped. The
 * kind field picks a branch, but both branches do the same work: check that the function and the
 * coupon are non-null, then invoke the function with the coupon. So the QR button and the whole
 * row report a tap the same way.
 */
package app.melrovio.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.melrovio.model.EventCouponDomainModel;
import kotlin.jvm.functions.Function1;

public final class EventCouponClickListener implements View.OnClickListener {

    // 0 for the QR button, 1 for the whole item
    public final int kind;

    public final Function1 onClickListener;

    public final EventCouponDomainModel eventCouponDomainModel;

    /**
     * No null checks happen here. A null function or coupon only fails when the view is clicked.
     */
    public EventCouponClickListener(Function1 onClickListener, EventCouponDomainModel eventCouponDomainModel, int kind) {
        this.kind = kind;
        this.onClickListener = onClickListener;
        this.eventCouponDomainModel = eventCouponDomainModel;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EventCouponDomainModel eventCouponDomainModel = this.eventCouponDomainModel;
        Function1 listener = this.onClickListener;
        // Every kind other than 0 takes the default branch, for example 1 from the adapter's row
        // listener.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(listener, "$onClickListener");
                Intrinsics.checkNotNullParameter(eventCouponDomainModel, "$eventCouponDomainModel");
                listener.invoke(eventCouponDomainModel);
                return;
            default:
                Intrinsics.checkNotNullParameter(listener, "$onClickListener");
                Intrinsics.checkNotNullParameter(eventCouponDomainModel, "$eventCouponDomainModel");
                listener.invoke(eventCouponDomainModel);
                return;
        }
    }
}
