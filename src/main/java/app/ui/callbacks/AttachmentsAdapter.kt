/*
 * The ListAdapter diffs each submitted list of attachments off the main thread with the item
 * callback below. onBindViewHolder then fills each row's name and icon from the event colours and
 * sends taps to SessionDescriptionCallbacks.
 */
package app.ui.callbacks

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import w8.SessionDescriptionCallbacks

/** A session's attachments: the file name of each, in the event's colour; a tap opens the file. */
class AttachmentsAdapter(
    private val eventColors: EventColorsDomainModel,
    private val callbacks: SessionDescriptionCallbacks,
) : ListAdapter<AgendaSessionAttachmentDomainModel, AttachmentsAdapter.AttachmentViewHolder>(
    object : DiffUtil.ItemCallback<AgendaSessionAttachmentDomainModel>() {
        /**
         * Rows match by id, so an attachment whose name changes is rebound in place rather than
         * removed and inserted.
         */
        override fun areItemsTheSame(oldItem: AgendaSessionAttachmentDomainModel, newItem: AgendaSessionAttachmentDomainModel) = oldItem.id == newItem.id
        /**
         * Content is compared with the model's equals, so any difference it reports rebinds the
         * row.
         */
        override fun areContentsTheSame(oldItem: AgendaSessionAttachmentDomainModel, newItem: AgendaSessionAttachmentDomainModel) = oldItem == newItem
    }
) {
    // The holder keeps no view references, so each bind looks the row's children up through
    // itemView.
    class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // The parent is passed for layout params, with attachToRoot false because RecyclerView
    // attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AttachmentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_session_attachment, parent, false))

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = getItem(position)
        /**
         * Color.parseColor accepts texts such as #RRGGBB or a colour name and throws
         * IllegalArgumentException on anything else; it runs again on every bind.
         */
        val color = Color.parseColor(eventColors.mainColor)
        holder.itemView.findViewById<TextView>(R.id.item_session_attachment_name_text_view).apply {
            text = attachment.name
            setTextColor(color)
        }
        holder.itemView.findViewById<ImageView>(R.id.item_session_attachment_icon_image_view).setColorFilter(color)
        /**
         * Each bind replaces the listener, so a recycled row reports the attachment it now shows.
         */
        holder.itemView.setOnClickListener { callbacks.onAttachmentClick(attachment) }
    }
}
