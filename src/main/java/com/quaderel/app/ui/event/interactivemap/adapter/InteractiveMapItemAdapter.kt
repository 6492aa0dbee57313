/*
 * Lists the exhibitors at the location selected on the map. The fragment replaces the list on
 * every new selection, and a tapped row hands its exhibitor to the callback, which opens its
 * details.
 */
package com.quaderel.app.ui.event.interactivemap.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.interactivemaps.model.InteractiveMapExhibitorDomainModel
import com.quaderel.instytutwolnosci.R
import kotlin.properties.Delegates

/** The exhibitors at the selected map location; one opens its details. */
class InteractiveMapItemAdapter(private val onExhibitorClick: (InteractiveMapExhibitorDomainModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws every row at once.
     */
    var exhibitors: List<InteractiveMapExhibitorDomainModel> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount() = exhibitors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_interactive_map_exhibitor, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val exhibitor = exhibitors[position]
        holder.itemView.findViewById<TextView>(R.id.item_interactive_map_exhibitor_name_text_view).text = exhibitor.name
        // The listener is set again on each bind so a recycled row opens the exhibitor now at its
        // position.
        holder.itemView.setOnClickListener { onExhibitorClick(exhibitor) }
    }
}
