/*
 * Watches layout passes of a thread fragment's message list and, when the list's height shrinks or
 * grows only slightly, posts a scroll to the last message. lastHeight carries the height from one
 * pass to the next.
 */
package app.inbox.layout

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.instytutwolnosci.R
import extensions.dpToPx

/**
 * Scrolls the message list to its last item when the list's height changes,
 * e.g. when the keyboard is shown.
 */
class InboxScrollListener(
val fragment: InboxThreadFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

/**
 * Height seen on the previous pass. Zero means no pass has been recorded, so the first layout
 * never scrolls.
 */
var lastHeight = 0

override fun onGlobalLayout() {
with(fragment) {
if (view?.findViewById<RecyclerView>(R.id.inbox_messages_recycler_view) == null) return

val height = requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).height

// Example: a drop from 1800 to 1000 scrolls. A rise larger than the 50.dpToPx() margin does not
// scroll.
if (lastHeight != 0 &&
height != lastHeight &&
height < lastHeight + 50.dpToPx()
) {
val itemCount = (requireView()
.findViewById<RecyclerView>(R.id.inbox_messages_recycler_view)
.layoutManager as LinearLayoutManager)
.itemCount

if (itemCount - 1 != -1) {
requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).post {
requireView()
.findViewById<RecyclerView>(R.id.inbox_messages_recycler_view)
.scrollToPosition(itemCount - 1)
}
}
}

lastHeight = height
}
}
}
