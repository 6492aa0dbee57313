package app.checkin3

/** QR reader state: The scanned treasure was counted for the user (QrReaderCallback 10 success). */
object TreasureHuntQrCodeValid : QrReaderUiModel()
