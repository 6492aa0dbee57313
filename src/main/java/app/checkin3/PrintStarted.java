/*
 * Stateless QrReaderUiModel exposed through one INSTANCE and compared by identity.
 */
package app.checkin3;

public final class PrintStarted extends QrReaderUiModel {
    public static final PrintStarted INSTANCE = new PrintStarted();
}
