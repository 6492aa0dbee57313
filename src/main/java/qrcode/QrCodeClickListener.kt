package qrcode

import android.content.Intent
import android.view.View
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment
import com.quaderel.app.ui.qrreader.QrReaderActivity

/**
 * The QR code pop-up's buttons: kind 0 scans another person's code (the QR reader, whose result
 * the main screen takes under request code 24422), any other kind closes the pop-up.
 */
class QrCodeClickListener(
    private val fragment: QrCodeDialogFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, QrReaderActivity::class.java)
                intent.putExtra("extra_qr_request_code", SCAN_REQUEST_CODE)
                activity.startActivityForResult(intent, SCAN_REQUEST_CODE)
                fragment.dismissDialog()
            }
            else -> fragment.dismissDialog()
        }
    }

    companion object {
        const val SCAN_REQUEST_CODE = 24422
    }
}
