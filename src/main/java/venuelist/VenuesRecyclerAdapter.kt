/*
 * Lists venues in a RecyclerView: assigning itemList replaces the list, and each row binds one
 * venue to a shared search result holder.
 */
package venuelist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.venues.model.VenueDomainModel
import searchlists.SearchResultViewHolder
import kotlin.properties.Delegates

/** Venue search results: name, address and picture; a tapped venue goes to [onItemClickListener]. */
class VenuesRecyclerAdapter(private val onItemClickListener: (VenueDomainModel) -> Unit) :
    RecyclerView.Adapter<SearchResultViewHolder>() {

    /**
     * The observer fires on every assignment, even of an equal list, and redraws all rows.
     */
    var itemList: List<VenueDomainModel> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchResultViewHolder.create(parent)

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val venue = itemList[position]
        // A venue without an image passes null; the lambda captures this venue, so a tap reports
        // the venue that was bound.
        holder.bind(venue.name, venue.address, venue.image?.thumbnail200Url) { onItemClickListener(venue) }
    }
}
