package meetingevents

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.quaderel.instytutwolnosci.R

/**
 * Run when the main screen's layout changes (the keyboard opens or closes) while the meeting screen
 * shows: the field being typed in is scrolled into view.
 */
class MeetingLayoutListener(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        val view = fragment.view ?: return
        val focused = view.findFocus() ?: return
        view.findViewById<NestedScrollView>(R.id.bm_meeting_nested_scroll_view)?.requestChildFocus(focused, focused)
    }
}
