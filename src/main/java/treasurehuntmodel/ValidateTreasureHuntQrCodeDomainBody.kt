package treasurehuntmodel

/** A scanned treasure hunt QR code: the event, the treasure hunt component and the treasure's QR uuid. */
data class ValidateTreasureHuntQrCodeDomainBody(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val qrUuid: String,
)
