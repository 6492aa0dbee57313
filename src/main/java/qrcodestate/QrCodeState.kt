package qrcodestate

import qrcodescan.QrCodeScanResponse

/** What the QR code component's view model (QrCodeViewModel) posts on its stateLiveData. */
sealed class QrCodeState

/** The scanned code was accepted (ViewModelResponseHandler 6's success). */
data class QrCodeLoaded(val response: QrCodeScanResponse) : QrCodeState()

/** The scan failed (ViewModelResponseHandler 6's error). */
data class QrCodeError(val throwable: Throwable) : QrCodeState()
