/*
 * Fieldless UI state that QrReaderCallback type 7 posts to the coupon LiveData for an already used
 * coupon.
 */
package app.checkin3;

public final class ScanStartedState extends QrReaderUiModel {

    public static final ScanStartedState INSTANCE = new ScanStartedState();

}
