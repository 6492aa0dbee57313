/*
 * Lists paged person search results in the shared row. The file also defines the name and subtitle
 * helpers that the speaker and check-in adapters reuse.
 */
package searchlists

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.quaderel.domain.common.IPerson
import wd.PersonResult
import wd.SearchResult

/** Paged person search results (friends, attendees); a tapped person goes to [onPersonClick]. */
class PaginatedPersonRecyclerAdapter(private val onPersonClick: (IPerson) -> Unit) :
    PagedListAdapter<SearchResult, SearchResultViewHolder>(SearchResultViewHolder.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchResultViewHolder.create(parent)

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // Null placeholders of unloaded pages are skipped.
        val person = (getItem(position) as PersonResult? ?: return).person
        holder.bind(personName(person), personLine(person), person.avatarAttachment?.thumbnail200Url) { onPersonClick(person) }
    }
}

internal fun personName(person: IPerson) = "${person.firstName} ${person.lastName}"

/**
 * Null and empty parts are dropped. Position "Chair" with company "Board" gives "Chair, Board";
 * with both empty the text is "", which bind hides.
 */
internal fun personLine(person: IPerson) = listOfNotNull(person.position, person.company).filter { it.isNotEmpty() }.joinToString(", ")
