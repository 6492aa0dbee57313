package app.checkin3;

/**
 * Base of the QR reader screen's states and events (ClosedState, Loading, CheckInSuccess, ...).
 */
public abstract class QrReaderUiModel {
}
