/*
 * QrReaderUiModel wrapping one event coupon; equals, hashCode and toString all derive from that
 * coupon.
 */
package app.checkin3;

import com.quaderel.domain.melrovio.model.EventCouponDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class ShowEventCoupon extends QrReaderUiModel {
    public final EventCouponDomainModel eventCoupon;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowEventCoupon)) {
            return false;
        }
        return Intrinsics.areEqual(this.eventCoupon, ((ShowEventCoupon) obj).eventCoupon);
    }

    /**
     * Returns the coupon's own hash, which works because the constructor rejects null.
     */
    public int hashCode() {
        return this.eventCoupon.hashCode();
    }

    public String toString() {
        return "ShowEventCoupon(eventCoupon=" + this.eventCoupon + ')';
    }

    /**
     * Throws at once on a null coupon; the model has no other field.
     */
    public ShowEventCoupon(EventCouponDomainModel eventCoupon) {
        Intrinsics.checkNotNullParameter(eventCoupon, "eventCoupon");
        this.eventCoupon = eventCoupon;
    }
}
