/*
 * Stateless QrReaderUiModel exposed as one shared INSTANCE; identity equality.
 */
package app.checkin3;

public final class ResumeScanning extends QrReaderUiModel {
    public static final ResumeScanning INSTANCE = new ResumeScanning();
}
