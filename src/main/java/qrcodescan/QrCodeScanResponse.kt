package qrcodescan

/** A scanned QR code of the QR code component (ScanQrCodeUseCase; ViewModelResponseHandler 6). */
data class QrCodeScanResponse(
    @JvmField val qrCodeId: Int,
    @JvmField val text: String?,
    @JvmField val deepLink: String?,
)
