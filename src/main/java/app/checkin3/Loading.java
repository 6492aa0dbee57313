/*
 * Stateless QrReaderUiModel singleton held in INSTANCE and compared by identity.
 */
package app.checkin3;

public final class Loading extends QrReaderUiModel {
    public static final Loading INSTANCE = new Loading();
}
