/*
 * Shows one stored photo and keeps its buttons bound to the latest copy that PhotoViewModel emits.
 * Each emission redraws the picture, author, like count and button states and re-attaches the
 * click listeners, so every action works on the newest isLiked and isReported values. A delete
 * pops the back stack once photoDeletedLiveData fires; failures surface through networkLiveData.
 */
package com.quaderel.app.ui.event.privario.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.showFragmentError
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import extensions.hide
import extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_photo.*

/**
 * One photo of the photo booth: the picture, its author and likes; it is liked or unliked, reported,
 * or deleted by its author (the screen then closes).
 */
class PhotoFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val _component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }
    // Bundle.getInt gives 0 when "photo_id" is absent.
    private val _photoId by lazy { requireArguments().getInt("photo_id") }

    private val _viewModel: PhotoViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PhotoViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _viewModel.photoLiveData.observe(viewLifecycleOwner) { photo ->
            Picasso.get().load(photo.imageAttachment?.fileUrl).into(photo_image_view)
            // The author line is left empty when the photo has no user.
            photo_author_text_view.text = photo.user?.let { getString(R.string.photo_booth_author, it.firstName, it.lastName) }
            photo_likes_text_view.text = getString(R.string.photo_booth_likes, photo.likesCounter)
            photo_like_button.setText(if (photo.isLiked) R.string.photo_booth_unlike else R.string.photo_booth_like)
            // The listener holds the photo of this emission, so the toggle sends the opposite of
            // the like state now shown.
            photo_like_button.setOnClickListener { _viewModel.toggleLike(_component, photo) }
            // Once reported, the report button is hidden until an emission arrives with isReported
            // false.
            if (photo.isReported) photo_report_button.hide() else photo_report_button.show()
            photo_report_button.setOnClickListener { _viewModel.reportPhoto(_component, photo) }
            // The delete button shows only when the photo's user id matches the signed-in user's
            // id.
            if (_viewModel.isMine(photo)) photo_delete_button.show() else photo_delete_button.hide()
            photo_delete_button.setOnClickListener { _viewModel.deletePhoto(_component, photo) }
        }
        _viewModel.photoDeletedLiveData.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        _viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
        // Called after the observers are registered; the photo arrives later through postValue.
        _viewModel.observePhoto(_photoId)
    }
}
