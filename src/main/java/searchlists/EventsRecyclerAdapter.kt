/*
 * Lists the user's events as search results in the shared result row. Each row shows the event
 * name, date label and logo thumbnail, and a tap passes the event to the callback.
 */
package searchlists

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.event.model.EventDomainModel
import wd.EventResult
import wd.SearchResult

/** Event search results (the user's events); a tapped event goes to [onEventClick]. */
class EventsRecyclerAdapter(private val onEventClick: (EventDomainModel) -> Unit) :
    ListAdapter<SearchResult, SearchResultViewHolder>(SearchResultViewHolder.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchResultViewHolder.create(parent)

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // Every item must be an EventResult, otherwise this cast throws.
        val event = (getItem(position) as EventResult).event
        holder.bind(event.name, event.dateLabel, event.logoAttachment?.thumbnail200Url) { onEventClick(event) }
    }
}
