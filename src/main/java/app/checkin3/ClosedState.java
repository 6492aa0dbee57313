/*
 * Fieldless singleton state that QrReaderCallback type 10 posts when a treasure QR code validates.
 */
package app.checkin3;

public final class ClosedState extends QrReaderUiModel {

    public static final ClosedState INSTANCE = new ClosedState();

}
