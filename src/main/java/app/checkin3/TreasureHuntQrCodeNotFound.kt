package app.checkin3

/** QR reader state: No treasure of the treasure hunt has the scanned code (QrReaderCallback 10). */
object TreasureHuntQrCodeNotFound : QrReaderUiModel()
