/*
 * QrReaderUiModel with no fields, one shared INSTANCE and identity equality.
 */
package app.checkin3;

public final class InvalidQrCode extends QrReaderUiModel {
    public static final InvalidQrCode INSTANCE = new InvalidQrCode();
}
