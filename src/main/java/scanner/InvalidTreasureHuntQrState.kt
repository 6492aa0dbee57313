package scanner

import app.checkin3.QrReaderUiModel

/** QR reader state: The scanned code is no treasure hunt code of an event. */
object InvalidTreasureHuntQrState : QrReaderUiModel()
