package scanner

import app.checkin3.QrReaderUiModel

/** QR reader state: Slide the checked-in user frame away and scan again. */
object HideUserFrameState : QrReaderUiModel()
