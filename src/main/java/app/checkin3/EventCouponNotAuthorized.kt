package app.checkin3

/** QR reader state: The exhibitor may not redeem this coupon (QrReaderCallback 7). */
object EventCouponNotAuthorized : QrReaderUiModel()
