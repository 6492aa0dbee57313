/*
 * Shows the event info component. The fragment binds the stored event its navigation arguments
 * name and rebinds it each time the stored copy changes. The view model supplies the event stream.
 * The leave and back-to-dashboard buttons hand the fragment to EventInfoClickListener, whose
 * actions belong to the main view model. Each social link and the website get a button only when
 * the event has that link.
 */
package com.quaderel.app.ui.event.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import eventinfo.EventInfoClickListener
import eventinfo.EventInfoFragmentArgs
import eventinfo.EventLinkClickListener
import eventinfo.EventTextClickListener
import extensions.hide
import extensions.show
import javax.inject.Inject
import livedata.observe
import com.quaderel.app.extension.setMainToolbarTitle

/**
 * The event info component: the event's banner, logo, name, dates, place and description, its
 * social links and website, and the buttons that leave the event or go back to the dashboard (the
 * main view model's).
 */
class EventInfoFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Supplies the component whose title and eventId drive the screen.
     */
    private val navArgs: EventInfoFragmentArgs by navArgs()

    private val eventInfoViewModel: EventInfoViewModel by lazy {
        // Scoped to this fragment, so the cached event stream in EventInfoViewModel lives as long
        // as the fragment does.
        ViewModelProviders.of(this, viewModelFactory).get(EventInfoViewModel::class.java)
    }

    /**
     * This is a public field, created on first read. It is scoped to the activity, so it is the
     * same MainViewModel instance the activity's other fragments get.
     */
    @JvmField
    val mainViewModelLazy: Lazy<MainViewModel> = lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_event_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(navArgs.component.title)
        // EventInfoClickListener receives this fragment and a case number: 0 for the leave button,
        // 1 for the back-to-dashboard button.
        view.findViewById<View>(R.id.event_info_leave_button).setOnClickListener(EventInfoClickListener(this, 0))
        view.findViewById<View>(R.id.event_info_back_to_dashboard_button).setOnClickListener(EventInfoClickListener(this, 1))
        // EventInfoViewModel keeps the first LiveData it builds, so a recreated view observes the
        // same stream for the same event. Null values are skipped rather than clearing the screen.
        observe(eventInfoViewModel.event(navArgs.component.eventId), viewLifecycleOwner) { it?.let(::bindEvent) }
    }

    /**
     * This runs again on every change of the stored event, so each view is fully set each time,
     * not only on the first bind.
     */
    private fun bindEvent(event: EventDomainModel) {
        val view = requireView()
        view.findViewById<TextView>(R.id.event_info_title_text_view).text = event.name
        view.findViewById<TextView>(R.id.event_info_date_text_view).text = event.dateLabel
        view.findViewById<TextView>(R.id.event_info_location_text_view).text = event.placeAddress
        view.findViewById<TextView>(R.id.event_info_description_read_more_view).text = event.description
        // With no banner URL, no request is made and the header image view is left as it is,
        // without even the placeholder.
        event.bannerAttachment?.fileUrl?.let {
            Picasso.get().load(it).placeholder(R.drawable.placeholder_event_banner_small).into(view.findViewById<ImageView>(R.id.event_info_header_image_view))
        }
        event.logoAttachment?.thumbnail200Url?.let {
            Picasso.get().load(it).placeholder(R.drawable.placeholder_photo_triangles).into(view.findViewById<ImageView>(R.id.event_info_logo_image_view))
        }
        // Cases 0 to 4 of EventLinkClickListener are this screen's: Facebook, Twitter, LinkedIn,
        // Instagram, YouTube; a link the event lacks hides its button.
        listOf(
            R.id.event_info_social_facebook_image_button to event.facebookUrl,
            R.id.event_info_social_twitter_image_button to event.twitterUrl,
            R.id.event_info_social_linkedin_image_button to event.linkedInUrl,
            R.id.event_info_social_instagram_image_button to event.instagramUrl,
            R.id.event_info_social_youtube_image_button to event.youtubeUrl,
        ).forEachIndexed { action, (id, link) ->
            val button = view.findViewById<ImageView>(id)
            // The list index is the action number, so reordering these pairs changes which link a
            // button opens. An empty or missing link hides its button. Because binding repeats,
            // show() is needed so a link added later brings its button back.
            if (link.isNullOrEmpty()) {
                button.hide()
            } else {
                button.show()
                button.setOnClickListener(EventLinkClickListener(event, button, action))
            }
        }
        val website = view.findViewById<TextView>(R.id.event_info_www_button)
        // The website button follows the same rule as the social links: hidden without a URL,
        // shown again when one appears.
        if (event.websiteUrl.isNullOrEmpty()) {
            website.hide()
        } else {
            website.show()
            website.setOnClickListener(EventTextClickListener(website, event))
        }
    }
}
