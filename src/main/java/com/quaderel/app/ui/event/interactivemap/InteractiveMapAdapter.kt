/*
 * Lists the component's maps by name for switching between them. The fragment pushes in the maps
 * and the shown map's id. A tap hands the map to the callback.
 */
package com.quaderel.app.ui.event.interactivemap

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel
import com.quaderel.instytutwolnosci.R
import kotlin.properties.Delegates

/** The component's maps by name, to switch between them; the shown one in bold. */
class InteractiveMapAdapter(private val onMapClick: (InteractiveMapDomainModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any new list redraws every row. There is no diffing.
     */
    var maps: List<InteractiveMapDomainModel> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }
    /**
     * Set by the fragment whenever a map is shown. While it is null, no row is bold.
     */
    var selectedMapId: Int? by Delegates.observable(null) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount() = maps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_interactive_map, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val map = maps[position]
        val name = holder.itemView.findViewById<TextView>(R.id.item_interactive_map_name_text_view)
        name.text = map.name
        // Both typefaces are set explicitly because recycled rows keep the previous row's style
        // otherwise.
        name.setTypeface(null, if (map.id == selectedMapId) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setOnClickListener { onMapClick(map) }
    }
}
