/*
 * Shows each addon of a list as one row inflated from item_addon, with its name set into the row's
 * text view on bind. New lists go through ListAdapter, which diffs them against the current one
 * with DIFF: rows match by id and rebind only when the old and new models are not equal.
 */
package addons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.tickets.model.EventAddonDomainModel
import com.quaderel.instytutwolnosci.R

/** The addons of a ticket, one name a row (tickets list and the QR reader's check-in frame). */
class EventAddonsRecyclerAdapter :
    ListAdapter<EventAddonDomainModel, EventAddonsRecyclerAdapter.AddonViewHolder>(DIFF) {

    class AddonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonViewHolder =
        AddonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_addon, parent, false))

    override fun onBindViewHolder(holder: AddonViewHolder, position: Int) {
        /**
         * The text view is looked up on every bind; the holder keeps no reference to it.
         */
        holder.itemView.findViewById<TextView>(R.id.item_addon_name_text_view).text = getItem(position).name
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<EventAddonDomainModel>() {
            override fun areItemsTheSame(oldItem: EventAddonDomainModel, newItem: EventAddonDomainModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: EventAddonDomainModel, newItem: EventAddonDomainModel) =
                oldItem == newItem
        }
    }
}
