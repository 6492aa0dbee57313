package feedwallrecycler

import android.view.View
import com.quaderel.app.ui.event.bralavo.recycler.BralaVoThreadsRecyclerAdapter
import feedwalldomain.BralaVoThreadModel

/**
 * A button of a thread row, by kind: 0 the filled heart (unlike), 1 the empty heart (like), 2 the
 * options of the user's own thread; each goes to the wall's view model.
 */
class BralaVoItemClickListener(
    private val adapter: BralaVoThreadsRecyclerAdapter,
    private val item: BralaVoThreadModel,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = adapter.hostCallbacks.viewModel
        when (kind) {
            0, 1 -> viewModel.toggleThreadLike(item)
            else -> viewModel.setupThreadOptionPopup(item)
        }
    }
}
