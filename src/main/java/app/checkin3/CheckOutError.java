/*
 * Field-less QrReaderUiModel with one shared INSTANCE, compared by Object identity.
 */
package app.checkin3;

public final class CheckOutError extends QrReaderUiModel {
    public static final CheckOutError INSTANCE = new CheckOutError();
}
