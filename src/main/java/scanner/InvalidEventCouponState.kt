package scanner

import app.checkin3.QrReaderUiModel

/** QR reader state: The scanned code is no coupon code of an event. */
object InvalidEventCouponState : QrReaderUiModel()
