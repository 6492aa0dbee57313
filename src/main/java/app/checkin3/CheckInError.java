/*
 * Field-less QrReaderUiModel with one shared INSTANCE; equality stays Object identity.
 */
package app.checkin3;

public final class CheckInError extends QrReaderUiModel {
    public static final CheckInError INSTANCE = new CheckInError();
}
