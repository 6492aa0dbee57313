package app.checkin3

/** QR reader state: A badge print was asked for while the event has printing off. */
object PrintingDisabled : QrReaderUiModel()
