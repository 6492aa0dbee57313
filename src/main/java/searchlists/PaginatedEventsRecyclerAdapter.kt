/*
 * Lists paged event search results in the shared result row, with name, date label and logo
 * thumbnail. Taps go to the callback.
 */
package searchlists

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.quaderel.domain.event.model.EventDomainModel
import wd.EventResult
import wd.SearchResult

/** Paged event search results (server searches); a tapped event goes to [onEventClick]. */
class PaginatedEventsRecyclerAdapter(private val onEventClick: (EventDomainModel) -> Unit) :
    PagedListAdapter<SearchResult, SearchResultViewHolder>(SearchResultViewHolder.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchResultViewHolder.create(parent)

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // A paged list holds null placeholders for rows not loaded yet. Those return early and are
        // left unbound.
        val event = (getItem(position) as EventResult? ?: return).event
        holder.bind(event.name, event.dateLabel, event.logoAttachment?.thumbnail200Url) { onEventClick(event) }
    }
}
