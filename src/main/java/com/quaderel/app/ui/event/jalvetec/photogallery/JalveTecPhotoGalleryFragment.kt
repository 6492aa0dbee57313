/*
 * Shows the photos passed in the arguments in a grid. The adapter reports taps to the fragment
 * through JalveTecCallbacks: a tap builds a direction to the viewer, and a long press inflates the
 * options popup and gives it the fragment as its listener. The popup calls back onDownloadClick,
 * which starts a system download of the photo's file.
 */
package com.quaderel.app.ui.event.jalvetec.photogallery

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galritec.AudioVisualImageHolder
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.ui.event.jalvetec.options.AudioVisualPhotoOptionsPopup
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.instytutwolnosci.R
import helpers.downloadFile
import jalvetec.ActionJalveTecPhotoGalleryToPhoto
import jalvetec.JalveTecCallbacks
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_jalve_tec_photo_gallery.*
import photooptions.AudioVisualPhotoGalleryListener

/**
 * A category's photos in a grid: a photo opens the viewer at it; holding one offers its download
 * (the photo options popup).
 */
class JalveTecPhotoGalleryFragment : Fragment(), JalveTecCallbacks, AudioVisualPhotoGalleryListener {

    /** Set by the DI graph (FragmentMembersInjector); nothing here reads a view model yet. */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * navArgs builds the arguments through JalveTecPhotoGalleryFragmentArgs.fromBundle the first
     * time they are read.
     */
    val args: JalveTecPhotoGalleryFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_jalve_tec_photo_gallery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // COLUMNS photos per row, so seven photos fill rows of 3, 3 and 1.
        jalve_tec_photo_gallery_recycler_view.layoutManager = GridLayoutManager(context, COLUMNS)
        // The adapter uses the list from the arguments as it is and reports to this fragment.
        jalve_tec_photo_gallery_recycler_view.adapter = PhotosAdapter(args.audioVisualFiles.audioVisualFiles, this)
    }

    override fun onPhotoClick(audioVisual: AudioVisualDomainModel) {
        // The whole list travels with the tapped photo, so the viewer can open at that photo and
        // swipe through the rest.
        navigateFromFragment(ActionJalveTecPhotoGalleryToPhoto(args.component, args.audioVisualFiles, audioVisual))
    }

    override fun onPhotoLongClick(audioVisual: AudioVisualDomainModel, view: View) {
        // Inflated with no parent, so the root view's layout params from XML are not applied.
        val popupView = layoutInflater.inflate(R.layout.popup_audio_visual_photo_options, null)
        // Passing this lets the popup report a download back through onDownloadClick; it opens at
        // the bottom with no offset.
        AudioVisualPhotoOptionsPopup(requireActivity(), audioVisual, this, popupView).showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    override fun onDownloadClick(audioVisual: AudioVisualDomainModel) {
        // A photo with no attachment has nothing to download, and the call does nothing.
        val attachment = audioVisual.attachment ?: return
        downloadFile(requireContext(), audioVisual.item, attachment.fileUrl)
    }

    private class PhotosAdapter(private val photos: List<AudioVisualDomainModel>, private val callbacks: JalveTecCallbacks) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_jalve_tec_photo, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val photo = photos[position]
            val image = holder.itemView.findViewById<ImageView>(R.id.item_jalve_tec_photo_image_view)
            // The grid loads the thumbnail750Url image, and a photo without an attachment loads
            // nothing.
            photo.attachment?.let { AudioVisualImageHolder.loadImage(image, it.thumbnail750Url) }
            holder.itemView.setOnClickListener { callbacks.onPhotoClick(photo) }
            holder.itemView.setOnLongClickListener {
                callbacks.onPhotoLongClick(photo, it)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
    }

    companion object {
        /**
         * The number of grid columns.
         */
        const val COLUMNS = 3
    }
}
