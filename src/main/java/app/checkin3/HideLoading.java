/*
 * Stateless QrReaderUiModel with a shared INSTANCE and identity-based equality.
 */
package app.checkin3;

public final class HideLoading extends QrReaderUiModel {
    public static final HideLoading INSTANCE = new HideLoading();
}
