package scanner

import app.checkin3.QrReaderUiModel

/** QR reader state: Slide the coupon frame away and scan again. */
object HideEventCouponFrameState : QrReaderUiModel()
