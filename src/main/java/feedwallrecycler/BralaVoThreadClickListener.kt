package feedwallrecycler

import android.view.View
import com.quaderel.app.ui.event.bralavo.recycler.BralaVoThreadsRecyclerAdapter

/**
 * A tap on a thread row (kind 0 its image, 1 the row, 2 its text): the thread opens, its row's
 * views shared with the thread screen.
 */
class BralaVoThreadClickListener(
    private val adapter: BralaVoThreadsRecyclerAdapter,
    private val threadId: Int,
    private val holder: BralaVoThreadViewHolder,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.hostCallbacks.openThread(
            threadId,
            BralaVoThreadsRecyclerAdapter.buildTransitionExtras(holder, threadId.toString())
        )
    }
}
