/*
 * Lists speaker search results in the shared row, using personName, personLine and the avatar
 * thumbnail. A tap passes the speaker to the callback.
 */
package searchlists

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.common.IPerson
import wd.PersonResult
import wd.SearchResult

/** Speaker search results; a tapped speaker goes to [onItemClickListener]. */
class SpeakersRecyclerAdapter(private val onItemClickListener: (IPerson) -> Unit) :
    ListAdapter<SearchResult, SearchResultViewHolder>(SearchResultViewHolder.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchResultViewHolder.create(parent)

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // Every item must be a PersonResult, otherwise this cast throws.
        val speaker = (getItem(position) as PersonResult).person
        holder.bind(personName(speaker), personLine(speaker), speaker.avatarAttachment?.thumbnail200Url) { onItemClickListener(speaker) }
    }
}
