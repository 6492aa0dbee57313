package app.checkin3

/** QR reader state: No coupon of the event has the scanned code (QrReaderCallback 7 and 9). */
object EventCouponNotFound : QrReaderUiModel()
