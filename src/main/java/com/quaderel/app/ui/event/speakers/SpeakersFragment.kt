/*
 * Lists the speakers of the component in the "component" argument, with an event banner above
 * them. A speaker's profile opens from a tapped row or from a pick made in the toolbar's search.
 * The view model supplies speakers, the banner, loading state and network errors, and all of them
 * are observed before loadSpeakers starts, so none of its results are missed.
 */
package com.quaderel.app.ui.event.speakers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import base.BaseFragment
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.speakers.recycler.SpeakersRecyclerAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import extensions.hide
import extensions.show
import livedata.observe
import loading.LoadingObserver
import navigation.ComponentIntents
import schedule.BannerClickListener
import ui.loading.ProgressOverlay

/** The speakers of a speakers component (the "component" argument), with the event's top banner; a speaker (tapped, or found with the toolbar's search) opens their profile. */
class SpeakersFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: SpeakersViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SpeakersViewModel::class.java]
    }

    /**
     * Not cached: every access reads and casts the argument again, and throws if it is missing or
     * mistyped.
     */
    private val component: ComponentDomainModel
        get() = requireArguments().getSerializable("component") as ComponentDomainModel

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 435 is the speakers search's request code.
        if (requestCode == 435 && resultCode == Activity.RESULT_OK && data != null) {
            // The search returns the speaker's id as a string, and a result without
            // "SEARCH_RESULT_SPEAKER" throws on the !!.
            navigateFromFragment(ComponentIntents.speakerProfile(component.eventId, component.id, data.getStringExtra("SEARCH_RESULT_SPEAKER")!!))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_speakers, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(component.title)
        // The search is limited to this component's speakers by its id.
        setupSearchListener(SearchConfig.SpeakersSearchConfig(component.id), false)
        val adapter = SpeakersRecyclerAdapter { speaker ->
            navigateFromFragment(ComponentIntents.speakerProfile(component.eventId, component.id, speaker.id))
        }
        view.findViewById<RecyclerView>(R.id.speakers_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // Each emission replaces the adapter's whole speaker list.
        observe(viewModel.speakersLiveData, viewLifecycleOwner) { adapter.speakers = it }
        observe(viewModel.bannerLiveData, viewLifecycleOwner) { resource ->
            val bannerView = view.findViewById<ImageView>(R.id.speakers_top_banner_image_view)
            val banner = resource.data
            if (banner == null) {
                bannerView.hide()
            } else {
                // Without an image url no load starts, but the click listener and visibility below
                // are still set.
                banner.image?.fileUrl?.let { Picasso.get().load(it).into(bannerView) }
                bannerView.setOnClickListener(BannerClickListener(banner, 2))
                bannerView.show()
            }
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Runs on every view creation, including a return from a speaker's profile, so the list is
        // requested again each time.
        viewModel.loadSpeakers(component)
    }
}
