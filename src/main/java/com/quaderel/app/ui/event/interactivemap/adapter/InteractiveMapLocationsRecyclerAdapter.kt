/*
 * Lists the interactive map locations found by the search, using the shared search result rows. A
 * new list redraws every row, and a tap hands the location to the callback.
 */
package com.quaderel.app.ui.event.interactivemap.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import searchlists.SearchResultViewHolder
import kotlin.properties.Delegates

/** Interactive map locations found by the search, by name; a tapped one goes to [onItemClickListener]. */
class InteractiveMapLocationsRecyclerAdapter(private val onItemClickListener: (InteractiveMapLocationDomainModel) -> Unit) :
    RecyclerView.Adapter<SearchResultViewHolder>() {

    var itemList: List<InteractiveMapLocationDomainModel> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount() = itemList.size

    /**
     * Rows come from SearchResultViewHolder's own factory, so the layout is the one the other
     * search lists share.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchResultViewHolder.create(parent)

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val location = itemList[position]
        // Only the location's name is bound; the other two arguments are passed as null.
        holder.bind(location.name, null, null) { onItemClickListener(location) }
    }
}
