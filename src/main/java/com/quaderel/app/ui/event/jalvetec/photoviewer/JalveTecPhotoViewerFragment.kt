/*
 * Shows a gallery's photos full screen. positionLiveData in the view model is the only record of
 * the current photo: the pager's page changes go into it, and its observer moves the pager and
 * sets the title and caption. start is called after the observer is in place, so the first
 * position arrives through the same path as a swipe.
 */
package com.quaderel.app.ui.event.jalvetec.photoviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_jalve_tec_photo_viewer.*

/** A gallery's photos one at a time, swiped through, starting at the tapped one; the title counts them. */
class JalveTecPhotoViewerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: JalveTecPhotoViewerFragmentArgs by navArgs()

    // Scoped to this fragment, so the position survives a configuration change that rebuilds the
    // view.
    private val _viewModel: JalveTecPhotoViewerViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[JalveTecPhotoViewerViewModel::class.java]
    }

    override fun onAttach(context: android.content.Context) {
        // Injection comes before super.onAttach, so the factory is set before the lazy view model
        // is first used.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_jalve_tec_photo_viewer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val photos = args.audioVisualFiles.audioVisualFiles
        jalve_tec_photo_viewer_view_pager.adapter = PhotoPagerAdapter(photos)
        // The callback also fires when the observer moves the pager; onPhotoSelected ignores a
        // position it already holds, so the two do not loop.
        jalve_tec_photo_viewer_view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = _viewModel.onPhotoSelected(position)
        })
        // The pager is moved only when it shows another page, and it jumps there without
        // scrolling.
        _viewModel.positionLiveData.observe(viewLifecycleOwner) { position ->
            if (jalve_tec_photo_viewer_view_pager.currentItem != position) {
                jalve_tec_photo_viewer_view_pager.setCurrentItem(position, false)
            }
            // Shown counted from one, for example position 2 of 5 photos passes 3 and 5.
            setMainToolbarTitle(getString(R.string.audio_visual_photo_position, position + 1, photos.size))
            jalve_tec_photo_viewer_title_text_view.text = photos[position].item
        }
        // When a position is already stored, such as after the view is rebuilt, start keeps it and
        // the observer gets the stored value.
        _viewModel.start(photos, args.audioVisualFile)
    }

    private class PhotoPagerAdapter(private val photos: List<AudioVisualDomainModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_jalve_tec_photo_viewer, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView.findViewById<ImageView>(R.id.item_jalve_tec_photo_viewer_image_view)
            // The viewer loads the full fileUrl, while the grid uses thumbnails.
            Picasso.get().load(photos[position].attachment?.fileUrl).into(image)
        }
    }
}
