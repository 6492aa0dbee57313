package layoutlisteners

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.quaderel.app.ui.event.tickets.popup.TicketDialog
import java.io.File

/** Loads the ticket's QR image once the scroll view is laid out (it had no width yet). */
class QrLayoutListener(
    private val scrollView: NestedScrollView,
    private val file: File,
    private val dialog: TicketDialog,
    val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (scrollView.width <= 0) return
        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        dialog.loadQrImage(file)
    }
}
