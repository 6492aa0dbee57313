package couponscan

/**
 * A scanned coupon QR code to look up: the event and the coupon uuid it names. kind is the number
 * the QR reader passes (1); the lookup does not send it.
 */
data class ScanEventCouponDomainBody(
    @JvmField val eventId: Int,
    @JvmField val kind: Int,
    @JvmField val couponUuid: String,
)
