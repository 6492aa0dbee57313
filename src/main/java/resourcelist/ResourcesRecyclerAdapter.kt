/*
 * Binds each resource of itemList to an item_resource row showing its title; a tap hands that
 * resource to the callback given at construction.
 */
package resourcelist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.instytutwolnosci.R
import kotlin.properties.Delegates

/** Resources by title (a category's, or the search's); one opens its page. */
class ResourcesRecyclerAdapter(private val onItemClickListener: (ResourceDomainModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any assignment, even of an equal list, redraws every row through notifyDataSetChanged; there
     * are no item-level change notices.
     */
    var itemList: List<ResourceDomainModel> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_resource, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val resource = itemList[position]
        holder.itemView.findViewById<TextView>(R.id.item_resource_title_text_view).text = resource.title
        // Set on every bind so a recycled row opens the resource now shown in it, not the one it
        // held before.
        holder.itemView.setOnClickListener { onItemClickListener(resource) }
    }
}
