/*
 * Each assignment of itemList redraws all rows through notifyDataSetChanged, with no item diffing.
 * SearchResultViewHolder builds and fills each row.
 */
package partnerlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import partners.PartnerDomainModel
import searchlists.SearchResultViewHolder
import kotlin.properties.Delegates

/** Partner search results: name, scope and logo; a tapped partner goes to [onItemClickListener]. */
class PartnersRecyclerAdapter(private val onItemClickListener: (PartnerDomainModel) -> Unit) :
    RecyclerView.Adapter<SearchResultViewHolder>() {

    /**
     * The observable delegate fires on every assignment, even of the same list.
     */
    var itemList: List<PartnerDomainModel> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchResultViewHolder.create(parent)

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val partner = itemList[position]
        // A partner without a logo passes a null URL. The click lambda captures this partner
        // rather than the position.
        holder.bind(partner.name, partner.subname, partner.logo?.thumbnail200Url) { onItemClickListener(partner) }
    }
}
