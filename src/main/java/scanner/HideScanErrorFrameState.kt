package scanner

import app.checkin3.QrReaderUiModel

/** QR reader state: Hide the scan error frame (12 seconds after it showed). */
object HideScanErrorFrameState : QrReaderUiModel()
