/*
 * Shows a mixed list of category headers and speaker rows through ListAdapter, which diffs each
 * submitted list on a background thread. getItemViewType maps headers to 0 and everything else to
 * 1. onCreateViewHolder turns those numbers into a SectionViewHolder or a plain speaker holder.
 * onBindViewHolder then fills the row by item type. Speaker rows look up their views on each bind
 * and route taps to the callback given in the constructor.
 */
package com.quaderel.app.ui.event.speakers.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.loadCircleAvatarWithFade
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import sectionheader.SectionViewHolder
import speakeritems.SpeakerCategoryHeaderItem
import speakeritems.SpeakerItem
import speakeritems.SpeakerListItem

/**
 * A list of speakers, in categories or not: a category's header, then its speakers (avatar, name,
 * position and company); a tap on a speaker gives it to [onItemClickListener].
 */
class SpeakersRecyclerAdapter(
    private val onItemClickListener: (SpeakerDomainModel) -> Unit,
) : ListAdapter<SpeakerListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SpeakerListItem>() {
    /**
     * Two speaker rows count as the same item when their speaker ids match, so an edited name
     * updates the row in place instead of replacing it. Headers and mixed pairs fall back to
     * equality.
     */
    override fun areItemsTheSame(oldItem: SpeakerListItem, newItem: SpeakerListItem) =
        if (oldItem is SpeakerItem && newItem is SpeakerItem) oldItem.speaker.id == newItem.speaker.id else oldItem == newItem

    /**
     * Contents compare by equality, so any changed field of a row rebinds it.
     */
    override fun areContentsTheSame(oldItem: SpeakerListItem, newItem: SpeakerListItem) = oldItem == newItem
}) {

    // Holds no view references; onBindViewHolder finds the views on each bind.
    class SpeakerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** The rows shown; setting them shows the new rows. */
    var speakers: List<SpeakerListItem>
        get() = currentList
        set(value) = submitList(value)

    // The numbers must match onCreateViewHolder: 0 inflates a section header, and any other type
    // gets a speaker row.
    override fun getItemViewType(position: Int) = if (getItem(position) is SpeakerCategoryHeaderItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) SectionViewHolder(inflater.inflate(R.layout.item_section, parent, false))
        else SpeakerViewHolder(inflater.inflate(R.layout.item_speaker, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SpeakerCategoryHeaderItem -> (holder as SectionViewHolder).bind(item.name)
            is SpeakerItem -> {
                val speaker = item.speaker
                // First and last name joined by one space, for example "Anna Nowak".
                holder.itemView.findViewById<TextView>(R.id.item_speaker_name_text_view).text = "${speaker.firstName} ${speaker.lastName}"
                // Null parts are dropped before joining: position "CTO" with no company gives
                // "CTO", both present give "CTO, Acme", and both null give an empty text.
                holder.itemView.findViewById<TextView>(R.id.item_speaker_position_text_view).text =
                    listOfNotNull(speaker.position, speaker.company).joinToString(", ")
                val avatarView = holder.itemView.findViewById<ImageView>(R.id.item_speaker_avatar_image_view)
                val avatarUrl = speaker.avatarAttachment?.fileUrl
                if (avatarUrl != null) {
                    loadCircleAvatarWithFade(Picasso.get(), avatarUrl, avatarView)
                } else {
                    // A recycled row may still have a pending avatar request from an earlier
                    // speaker; cancelling it stops that image from replacing the placeholder.
                    Picasso.get().cancelRequest(avatarView)
                    avatarView.setImageResource(R.drawable.shape_avatar_placeholder)
                }
                // Set on every bind, because a recycled row must report the speaker it shows now.
                holder.itemView.setOnClickListener { onItemClickListener(speaker) }
            }
        }
    }
}
