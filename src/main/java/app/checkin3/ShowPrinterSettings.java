/*
 * Stateless QrReaderUiModel with one shared INSTANCE and identity-based equality.
 */
package app.checkin3;

public final class ShowPrinterSettings extends QrReaderUiModel {
    public static final ShowPrinterSettings INSTANCE = new ShowPrinterSettings();
}
