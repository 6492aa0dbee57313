/*
 * Lists the moderator panel's rows, a mix of exhibitors and speakers. All rows share one layout
 * with a title and a subtitle. The diff callback matches rows by kind and id. An exhibitor row
 * hands its ExhibitorDB to the click callback. A speaker row has no click listener.
 */
package com.quaderel.app.ui.event.moderator.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.data.database.model.exhibitors.ExhibitorDB
import com.quaderel.data.database.model.speaker.SpeakerDB
import com.quaderel.instytutwolnosci.R

/** A row of the moderator panel: an exhibitor or a speaker the user moderates. */
sealed class ModeratorListItem {
    /**
     * As data classes, two rows are equal when their wrapped records are equal, which
     * areContentsTheSame relies on.
     */
    data class Exhibitor(val exhibitor: ExhibitorDB) : ModeratorListItem()
    data class Speaker(val speaker: SpeakerDB) : ModeratorListItem()
}

/** The moderator panel's rows; a tap on an exhibitor opens it (onExhibitorClick). */
class ModeratorListAdapter(private val onExhibitorClick: (ExhibitorDB) -> Unit) :
    ListAdapter<ModeratorListItem, ModeratorListAdapter.RowViewHolder>(DIFF) {

    /**
     * Finds the two text views once per inflated row, not on every bind.
     */
    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.item_moderator_title_text_view)
        val subtitleTextView: TextView = view.findViewById(R.id.item_moderator_subtitle_text_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_moderator, parent, false))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ModeratorListItem.Exhibitor -> {
                holder.titleTextView.text = item.exhibitor.name
                // A null soldOut shows the plain exhibitor subtitle, the same as false.
                holder.subtitleTextView.setText(
                    if (item.exhibitor.soldOut == true) R.string.moderator_exhibitor_sold_out else R.string.moderator_exhibitor
                )
                // The listener is set again on each bind because holders are reused for other
                // rows.
                holder.itemView.setOnClickListener { onExhibitorClick(item.exhibitor) }
            }
            is ModeratorListItem.Speaker -> {
                // First and last name joined by one space.
                holder.titleTextView.text = "${item.speaker.firstName} ${item.speaker.lastName}"
                holder.subtitleTextView.setText(R.string.moderator_speaker)
                // Clears any listener left from an exhibitor this holder showed before; without
                // it, tapping a speaker would open that exhibitor.
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ModeratorListItem>() {
            // Rows of different kinds are never the same item, so an exhibitor and a speaker that
            // both have id 7 stay separate rows.
            override fun areItemsTheSame(old: ModeratorListItem, new: ModeratorListItem) = when {
                old is ModeratorListItem.Exhibitor && new is ModeratorListItem.Exhibitor -> old.exhibitor.id == new.exhibitor.id
                old is ModeratorListItem.Speaker && new is ModeratorListItem.Speaker -> old.speaker.id == new.speaker.id
                else -> false
            }

            // Any change in the wrapped record makes the row bind again.
            override fun areContentsTheSame(old: ModeratorListItem, new: ModeratorListItem) = old == new
        }
    }
}
