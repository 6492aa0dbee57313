/*
 * Field-less QrReaderUiModel exposing one shared INSTANCE; no state and identity equality.
 */
package app.checkin3;

public final class EventCouponError extends QrReaderUiModel {
    public static final EventCouponError INSTANCE = new EventCouponError();
}
