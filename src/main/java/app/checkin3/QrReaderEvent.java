/*
 * Abstract QrReaderUiModel subtype with no members, extended by the ticket-carrying models here.
 */
package app.checkin3;

public abstract class QrReaderEvent extends QrReaderUiModel {
}
