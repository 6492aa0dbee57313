/*
 * Stateless QrReaderUiModel with a single shared INSTANCE, compared by identity.
 */
package app.checkin3;

public final class UnknownQrCode extends QrReaderUiModel {
    public static final UnknownQrCode INSTANCE = new UnknownQrCode();
}
