/*
 * Field-less QrReaderUiModel with one shared INSTANCE and identity equality.
 */
package app.checkin3;

public final class NetworkError extends QrReaderUiModel {
    public static final NetworkError INSTANCE = new NetworkError();
}
