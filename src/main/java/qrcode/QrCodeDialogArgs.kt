package qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the QR code pop-up (QrCodeDialogFragment): the code to show, an optional
 * title and footer, and whether the footer and the scan button are shown.
 */
data class QrCodeDialogArgs(
    val qrCode: String,
    val titleText: String? = null,
    val footerText: String? = null,
    val showFooter: Boolean = true,
    val showScanButton: Boolean = true
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("qr_code", qrCode)
        putString("title_text", titleText)
        putString("footer_text", footerText)
        putBoolean("show_footer", showFooter)
        putBoolean("show_scan_button", showScanButton)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrCodeDialogArgs {
            bundle.classLoader = QrCodeDialogArgs::class.java.classLoader
            val qrCode = requireNotNull(bundle.getString("qr_code")) {
                "Required argument \"qr_code\" is missing and does not have an android:defaultValue"
            }
            return QrCodeDialogArgs(
                qrCode,
                bundle.getString("title_text"),
                bundle.getString("footer_text"),
                bundle.getBoolean("show_footer", true),
                bundle.getBoolean("show_scan_button", true)
            )
        }
    }
}
