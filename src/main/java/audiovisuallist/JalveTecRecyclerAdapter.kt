/*
 * Shows two kinds of rows from one list: file or link rows, and a photo gallery row. The view type
 * from each item picks the layout, and binding then branches on the item's class and fills views
 * found by id. Clicks go to the constructor's callbacks with the bound domain model or the
 * gallery's whole photo list. Both show and hide are set on every bind because holders are
 * recycled and keep the last row's state.
 */
package audiovisuallist

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galritec.AudioVisualClickListener
import app.galritec.AudioVisualImageHolder
import app.galritec.AudioVisualListItem
import app.galritec.FileAudioVisualItem
import app.galritec.PhotoGalleryItem
import app.list.diff.ItemDiffCallback
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualType
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show

/**
 * The rows of an audio-visual category (and of the gallery search): a file or link row (its title;
 * a file also has a download button) and the photo gallery row (the first pictures and their count).
 * [onDeleteClicked] is the search's row action; the rows here offer none.
 */
class JalveTecRecyclerAdapter(
    private val eventColors: EventColorsDomainModel?,
    private val onItemClickListener: (AudioVisualDomainModel) -> Unit,
    private val onDeleteClicked: (AudioVisualDomainModel) -> Unit,
    private val onDownloadClicked: (AudioVisualDomainModel) -> Unit,
    private val onPhotoGalleryClicked: (List<AudioVisualDomainModel>) -> Unit = {}
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(10)) {

    // One plain holder serves both layouts. Binding reads itemView directly, so the holder keeps
    // no view references.
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    // Every item must be an AudioVisualListItem, or this throws ClassCastException.
    override fun getItemViewType(position: Int) = (getItem(position) as AudioVisualListItem).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 gets the gallery layout and every other type gets the file layout. A
        // PhotoGalleryItem must therefore report 1, or the gallery views looked up while binding
        // are not in the row.
        val layout = if (viewType == 1) R.layout.item_audio_visual_photo_gallery else R.layout.item_audio_visual
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Items of any other class are left unbound and keep whatever a recycled view last showed.
        when (val item = getItem(position)) {
            is FileAudioVisualItem -> {
                val audioVisual = item.audioVisual
                view.findViewById<TextView>(R.id.item_audio_visual_title_text_view).text = audioVisual.item
                val download = view.findViewById<ImageView>(R.id.item_audio_visual_download_button)
                // Only a FILE with an attachment gets a download button. Links, and files without
                // an attachment, hide it.
                if (audioVisual.audioVisualType == AudioVisualType.FILE && audioVisual.attachment != null) {
                    download.show()
                    // The tint is set only when event colours exist, and Color.parseColor throws
                    // on an unreadable mainColor.
                    eventColors?.let { download.imageTintList = ColorStateList.valueOf(Color.parseColor(it.mainColor)) }
                    download.setOnClickListener(AudioVisualClickListener(onDownloadClicked, audioVisual, 0))
                } else {
                    download.hide()
                }
                view.setOnClickListener(AudioVisualClickListener(onItemClickListener, audioVisual, 1))
            }
            is PhotoGalleryItem -> {
                @Suppress("UNCHECKED_CAST")
                val photos = item.jalveTec as List<AudioVisualDomainModel>
                // The count covers the whole photo list, not just the three previews. For example,
                // five photos show a count of 5 with three thumbnails.
                view.findViewById<TextView>(R.id.item_audio_visual_photo_gallery_count_text_view).text =
                    view.context.getString(R.string.audio_visual_photos_count, photos.size)
                listOf(R.id.item_audio_visual_photo_gallery_first_image_view, R.id.item_audio_visual_photo_gallery_second_image_view,
                    R.id.item_audio_visual_photo_gallery_third_image_view).forEachIndexed { index, id ->
                    val image = view.findViewById<ImageView>(id)
                    // getOrNull guards short lists. With two photos, index 2 is null, so the third
                    // image is hidden.
                    val photo = photos.getOrNull(index)
                    if (photo?.attachment != null) {
                        image.show()
                        // The 200-size thumbnail URL is passed to the shared image loader.
                        AudioVisualImageHolder.loadImage(image, photo.attachment.thumbnail200Url)
                    } else {
                        image.hide()
                    }
                }
                // The whole photo list goes to the callback, not just the previewed ones.
                view.setOnClickListener { onPhotoGalleryClicked(photos) }
            }
        }
    }
}
