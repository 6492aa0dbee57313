package globallayout

import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import com.quaderel.app.ui.event.tickets.popup.TicketDialog
import com.quaderel.instytutwolnosci.R

/** After the next layout with the QR image in place, scrolls the ticket so the QR code shows. */
class ScrollViewLayoutListener(
    private val scrollView: NestedScrollView,
    val kind: Int,
    private val dialog: TicketDialog,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val qrImage = dialog.view?.findViewById<ImageView>(R.id.dialog_ticket_qr_image_view) ?: return
        scrollView.smoothScrollTo(0, qrImage.top)
    }
}
