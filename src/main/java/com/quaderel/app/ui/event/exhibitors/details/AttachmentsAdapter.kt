/*
 * Shows an exhibitor's attachments from the lists given to submitList. ListAdapter diffs each new
 * list against the old one with the callback below and updates only the changed rows. Each bind
 * fills the name, size and icon tint, and hands a tap to the listener, which decides what it does.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorAttachmentDomainModel
import com.quaderel.instytutwolnosci.R

/** An exhibitor's files: name and size, the icon in the event's colour; a file is opened or downloaded. */
class AttachmentsAdapter(private val eventColors: EventColorsDomainModel, private val listener: ExhibitorDetailsListener) :
    ListAdapter<ExhibitorAttachmentDomainModel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ExhibitorAttachmentDomainModel>() {
        /**
         * Same id means the same row, so it is moved or updated rather than removed and
         * reinserted.
         */
        override fun areItemsTheSame(oldItem: ExhibitorAttachmentDomainModel, newItem: ExhibitorAttachmentDomainModel) = oldItem.id == newItem.id
        /**
         * Compared with equals; when this differs the row is bound again.
         */
        override fun areContentsTheSame(oldItem: ExhibitorAttachmentDomainModel, newItem: ExhibitorAttachmentDomainModel) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_exhibitor_attachment, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val attachment = getItem(position)
        val view = holder.itemView
        view.findViewById<TextView>(R.id.item_exhibitor_attachment_name_text_view).text = attachment.name
        view.findViewById<TextView>(R.id.item_exhibitor_attachment_size_text_view).text =
            Formatter.formatShortFileSize(view.context, attachment.size.toLong())
        view.findViewById<ImageView>(R.id.item_exhibitor_attachment_icon_image_view).imageTintList =
            ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))
        view.setOnClickListener { listener.onAttachmentClick(it, attachment) }
    }
}
