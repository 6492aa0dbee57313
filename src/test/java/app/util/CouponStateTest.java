/*
 * Checks two AppUtils coupon helpers, with Robolectric as the runner. couponState looks at use
 * first, so a used coupon stays USED whatever its date. Otherwise it compares the date with a
 * pinned clock, and a date that does not parse leaves the coupon ACTIVE. couponDateMillis gives
 * the parsed instant for an ISO date, and Long.MAX_VALUE for an empty or non-ISO one, so in an
 * ascending sort such coupons come last.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import com.quaderel.domain.melrovio.model.CouponState;
import com.quaderel.domain.melrovio.model.EventCouponDomainModel;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponStateTest {

    private static EventCouponDomainModel coupon(String date, boolean used) {
        return new EventCouponDomainModel(1, 1, "Coffee", "One coffee", date, used, "QR", null);
    }

    @After
    public void releaseClock() {
        // Undoes the clock pinned inside the test.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void stateFollowsUseThenExpiryDate() {
        DateTimeUtils.setCurrentMillisFixed(new DateTime("2024-03-05T12:00:00Z").getMillis());

        assertEquals(CouponState.USED, AppUtils.couponState(coupon("2030-01-01T00:00:00Z", true)));
        // Only a minute before the pinned instant is already EXPIRED.
        assertEquals(CouponState.EXPIRED, AppUtils.couponState(coupon("2024-03-05T11:59:00Z", false)));
        assertEquals(CouponState.ACTIVE, AppUtils.couponState(coupon("2024-03-05T12:01:00Z", false)));
        assertEquals(CouponState.ACTIVE, AppUtils.couponState(coupon("not a date", false)));
    }

    @Test
    public void couponsWithoutAValidDateSortLast() {
        assertEquals(new DateTime("2024-03-05T12:00:00Z").getMillis(),
                AppUtils.couponDateMillis(coupon("2024-03-05T12:00:00Z", false)));
        assertEquals(Long.MAX_VALUE, AppUtils.couponDateMillis(coupon("", false)));
        // A day.month.year string counts as invalid here, just like the empty one.
        assertEquals(Long.MAX_VALUE, AppUtils.couponDateMillis(coupon("05.03.2024", false)));
    }
}
