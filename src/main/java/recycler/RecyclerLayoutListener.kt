package recycler

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.widget.SessionAttendeesView
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show

/**
 * Once a session's attendees list is laid out: the list shows only when it holds someone, and with
 * an unknown count ([kind] 0) the button offers all attendees. Runs once.
 */
class RecyclerLayoutListener(
    private val recyclerView: RecyclerView,
    private val view: SessionAttendeesView,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if ((recyclerView.adapter?.itemCount ?: 0) == 0) recyclerView.hide() else recyclerView.show()
        if (kind == 0) {
            view.findViewById<TextView>(R.id.session_attendees_other_attendees_button).setText(R.string.session_attendees_all)
        }
    }
}
