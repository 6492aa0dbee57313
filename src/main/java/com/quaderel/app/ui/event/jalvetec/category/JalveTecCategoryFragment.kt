/*
 * Shows one category's items. Injection in onAttach comes before the lazy view model is first
 * used, in onCreate, which starts observing the category's stored items by id. onViewCreated
 * builds the adapter with its callbacks and binds LiveData to the list and the refresh indicator.
 * openAudioVisual picks a link or a file URL and hands it to the system, downloading the file when
 * no app can open it.
 */
package com.quaderel.app.ui.event.jalvetec.category

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.galritec.JalveTecCategoryFragmentArgs
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import audiovisuallist.JalveTecRecyclerAdapter
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecParcelable
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualType
import com.quaderel.instytutwolnosci.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_jalve_tec_category.*

/**
 * An audio-visual category: its photo gallery row and its files and links. A link opens outside
 * the app, a file opens in a viewer app or downloads, the gallery row opens the photos.
 */
class JalveTecCategoryFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // navArgs reads the fragment's arguments on first access.
    private val args: JalveTecCategoryFragmentArgs by navArgs()

    private val _viewModel: JalveTecCategoryViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[JalveTecCategoryViewModel::class.java]
    }

    // lateinit because the adapter is built in onViewCreated; reading it before then throws.
    private lateinit var _adapter: JalveTecRecyclerAdapter

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate, so items can arrive before a view exists; the LiveData keeps the
        // last list for the observer registered later.
        _viewModel.observeJalveTec(args.jalveTecCategoryId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_jalve_tec_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(args.jalveTecCategoryName)
        // A delete does nothing here, a download goes to the view model, and the gallery row's
        // photos are wrapped in JalveTecParcelable for navigation.
        _adapter = JalveTecRecyclerAdapter(
            _viewModel.eventColors,
            onItemClickListener = ::openAudioVisual,
            onDeleteClicked = {},
            onDownloadClicked = { _viewModel.download(it) },
            onPhotoGalleryClicked = { photos ->
                navigateFromFragment(ActionJalveTecCategoryFragmentToJalveTecPhotoGalleryFragment(args.component, JalveTecParcelable(photos)))
            }
        )
        jalve_tec_category_recycler_view.layoutManager = LinearLayoutManager(context)
        jalve_tec_category_recycler_view.adapter = _adapter
        // The refresh fetches the whole component from args, not only this category.
        jalve_tec_category_swipe_refresh_layout.setOnRefreshListener { _viewModel.refresh(args.component) }
        // Each emission replaces the list the adapter shows.
        _viewModel.jalveTecLiveData.observe(viewLifecycleOwner) { _adapter.submitList(it) }
        _viewModel.refreshingLiveData.observe(viewLifecycleOwner) { jalve_tec_category_swipe_refresh_layout.isRefreshing = it }
        _viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
    }

    private fun openAudioVisual(audioVisual: AudioVisualDomainModel) {
        // This when has no else, so it must cover every AudioVisualType, and a new type needs a
        // branch here. A null URL ends the method and nothing opens.
        val url = when (audioVisual.audioVisualType) {
            AudioVisualType.URL -> audioVisual.onlineUrl
            AudioVisualType.FILE -> audioVisual.attachment?.fileUrl
        } ?: return
        try {
            // ACTION_VIEW with no app able to handle it throws ActivityNotFoundException, which
            // the next block catches.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app opens it: a file is downloaded instead, a link stays.
            if (audioVisual.audioVisualType == AudioVisualType.FILE) _viewModel.download(audioVisual)
        }
    }
}
