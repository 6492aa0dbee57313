package eventcouponmodel

/**
 * A scanned coupon to redeem at an exhibitor's stand: the event and coupon uuid come from the
 * coupon's QR code, exhibitorId is the stand redeeming it (QrReaderViewModel passes the id its
 * screen was opened with).
 */
data class RedeemUserCouponDomainBody(
    @JvmField val eventId: Int,
    @JvmField val exhibitorId: Int,
    @JvmField val couponUuid: String,
)
