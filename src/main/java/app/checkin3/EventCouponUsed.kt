package app.checkin3

/** QR reader state: The scanned coupon was redeemed (QrReaderCallback 7 success). */
object EventCouponUsed : QrReaderUiModel()
