/*
 * Binds a fixed list of speakers, one row each, showing the full name and either a circular avatar
 * loaded through Picasso or a placeholder. Taps are reported to an optional listener.
 */
package speakers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.loadCircleAvatarWithFade
import com.squareup.picasso.Picasso
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.instytutwolnosci.R

/**
 * A session row's speakers: avatar and name of each ([type] 1: the compact row of a session list);
 * a tap gives the speaker to [listener].
 */
class SpeakersAdapter(
    private val type: Int,
    private val speakers: List<SpeakerDomainModel>,
    private val listener: ((SpeakerDomainModel) -> Unit)?,
) : RecyclerView.Adapter<SpeakersAdapter.SpeakerViewHolder>() {

    class SpeakerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount() = speakers.size

    /**
     * Every row shares the view type passed in, and onCreateViewHolder inflates the same layout
     * whatever that type is.
     */
    override fun getItemViewType(position: Int) = type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SpeakerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_session_speaker, parent, false))

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        val speaker = speakers[position]
        holder.itemView.findViewById<TextView>(R.id.item_session_speaker_name_text_view).text = "${speaker.firstName} ${speaker.lastName}"
        val avatarView = holder.itemView.findViewById<ImageView>(R.id.item_session_speaker_avatar_image_view)
        // Only a speaker with an avatar attachment that has a file URL gets a loaded image.
        val avatarUrl = speaker.avatarAttachment?.fileUrl
        if (avatarUrl != null) {
            loadCircleAvatarWithFade(Picasso.get(), avatarUrl, avatarView)
        } else {
            // Cancelling first stops an avatar request started earlier for this recycled view from
            // replacing the placeholder later.
            Picasso.get().cancelRequest(avatarView)
            avatarView.setImageResource(R.drawable.shape_avatar_placeholder)
        }
        // With a null listener the row still takes the click, but nothing happens.
        holder.itemView.setOnClickListener { listener?.invoke(speaker) }
    }
}
