package scanner

import app.checkin3.QrReaderUiModel

/** QR reader state: The code to redeem is no coupon code of an event. */
object InvalidRedeemCouponState : QrReaderUiModel()
