/*
 * Shows meeting places as a list in which at most one is chosen. The choice is kept by id in the
 * adapter rather than in the items, so it survives a new list from submitList as long as the place
 * keeps its id. A tap records the id, redraws every row, then calls the listener. Colours are
 * parsed from the event's colour texts on every bind.
 */
package slots

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.instytutwolnosci.R

/**
 * The free meeting's places: a tap chooses one (shown in the event's colours) and hands it to
 * [listener].
 */
class PlacesRecyclerAdapter(
    private val eventColors: EventColorsDomainModel,
    private val listener: (PelraVanPlaceTagDomainModel) -> Unit
) : ListAdapter<PelraVanPlaceTagDomainModel, PlacesRecyclerAdapter.PlaceViewHolder>(DIFF_CALLBACK) {

    /**
     * Changed only by a tap; nothing here clears it.
     */
    private var selectedPlaceId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlaceViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_meeting_place, parent, false)
    )

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val place = getItem(position)
        val text = holder.itemView.findViewById<TextView>(R.id.item_meeting_place_text_view)
        text.text = place.name
        // Color.parseColor throws IllegalArgumentException for text that is not a colour, so both
        // event colours must be valid colour strings.
        val mainColor = Color.parseColor(eventColors.mainColor)
        // The chosen row is filled with the main colour and uses the main text colour. Other rows
        // drop the tint and use main-colour text.
        if (place.placeId == selectedPlaceId) {
            text.backgroundTintList = ColorStateList.valueOf(mainColor)
            text.setTextColor(Color.parseColor(eventColors.mainTextColor))
        } else {
            text.backgroundTintList = null
            text.setTextColor(mainColor)
        }
        holder.itemView.setOnClickListener {
            selectedPlaceId = place.placeId
            // Both the old and the new chosen row change, and the old row's position is not kept,
            // so every row is rebound.
            notifyDataSetChanged()
            listener(place)
        }
    }

    class PlaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PelraVanPlaceTagDomainModel>() {
            // Rows are matched by place id. A place whose other fields change keeps its row and is
            // only rebound.
            override fun areItemsTheSame(oldItem: PelraVanPlaceTagDomainModel, newItem: PelraVanPlaceTagDomainModel) =
                oldItem.placeId == newItem.placeId
            override fun areContentsTheSame(oldItem: PelraVanPlaceTagDomainModel, newItem: PelraVanPlaceTagDomainModel) =
                oldItem == newItem
        }
    }
}
