/*
 * Fieldless UI state shared through the single INSTANCE.
 */
package app.checkin3;

public final class ResetState extends QrReaderUiModel {

    public static final ResetState INSTANCE = new ResetState();

}
