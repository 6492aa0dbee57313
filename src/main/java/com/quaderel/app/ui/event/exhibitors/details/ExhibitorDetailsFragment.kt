/*
 * Shows one exhibitor's details and sends the user on to its stand on an interactive map, to a
 * search by tag, or to its links. onAttach injects dependencies and logs the view. onViewCreated
 * reads the event colors from the activity-scoped MainViewModel, sets up search and the
 * attachments list, and asks the details ViewModel to observe the exhibitor named by the
 * navigation arguments. The details ViewModel's LiveData drive the screen: exhibitor data fills
 * the layout, state changes trigger navigation to a stand's map URL, and network state shows
 * errors. Picking a result in a tag search replaces this screen with another exhibitor's details.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.bind
import app.util.injectFragment
import com.quaderel.app.extension.loadImageWithCacheOrPlaceholder
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.app.ui.global.search.SearchConfig
import ui.loading.ProgressOverlay
import com.quaderel.app.ui.main.MainViewModel
import loading.LoadingObserver
import tracking.ViewTagTracker
import analytics.AnalyticsExtensions.firebaseAnalytics
import urls.createBaseUrlBuilder
import analytics.AnalyticsExtensions.logViewTag
import urls.toWebViewUrl
import app.viewmodel.ViewModelFactory
import com.quaderel.domain.common.ITag
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_exhibitor_details.*

class ExhibitorDetailsFragment : Fragment(), ExhibitorDetailsListener, ViewClickListener {

    // Set by injectFragment in onAttach. Both lazy ViewModels read it, so neither may be touched
    // before onAttach has run.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: ExhibitorDetailsFragmentArgs by navArgs()

    // The three observers are registered inside the lazy initializer, so they are added once, on
    // first access. That access happens in onViewCreated, when loadingScreenLiveData is read, just
    // before observeExhibitor starts loading. They are bound to the fragment's own lifecycle.
    private val _exhibitorDetailsViewModel: ExhibitorDetailsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ExhibitorDetailsViewModel::class.java].apply {
            stateLiveData.observe(this@ExhibitorDetailsFragment, ::updateFragmentState)
            networkLiveData.observe(this@ExhibitorDetailsFragment, ::updateNetworkState)
            exhibitorLiveData.observe(this@ExhibitorDetailsFragment, ::showExhibitorInfo)
        }
    }

    // Scoped to the hosting activity, so event colors and authorization status come from state
    // shared with other screens. activity!! throws if this is first read while the fragment is
    // detached.
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    // Assigned in onViewCreated before the ViewModel observers exist. showExhibitorInfo and both
    // adapters can therefore rely on it being initialized.
    private lateinit var _eventColors: EventColorsDomainModel
    private lateinit var _attachmentsAdapter: AttachmentsAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 425 is the request code of the exhibitor search started from a tag
        if (requestCode == 425 && resultCode == Activity.RESULT_OK) {
            // A missing extra yields exhibitor id 0. data!! throws if the search finished OK
            // without a result Intent.
            val exhibitorId = data!!.getIntExtra("SEARCH_RESULT_EXHIBITOR", 0)
            // Popping up to this destination inclusively removes the current details screen, so
            // the new exhibitor replaces it instead of stacking on top.
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.exhibitorDetailsFragment, true)
                .build()
            navigateFromFragment(ExhibitorDetailsDirections(exhibitorId, args.component), navOptions = options)
        }
    }

    // Injection runs before super.onAttach and before anything reads viewModelFactory. The tracker
    // and the logged view tag both get the component id and the exhibitor id as a string.
    override fun onAttach(context: Context) {
        injectFragment(this)
        val viewTag = ViewTag.ExhibitorDetailsViewTag
        ViewTagTracker(viewTag, args.component.id, args.exhibitorId.toString()).attachTo(this)
        logViewTag(viewTag, args.component.id, args.exhibitorId.toString())
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exhibitor_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

        // Throws if the main ViewModel has no event colors yet.
        _eventColors = _mainViewModel.eventColors!!

        // A null second value gives a search with no tag, unlike onTagClick, which passes the
        // tapped tag's name.
        val searchConfig = SearchConfig.ExhibitorSearchConfig(args.component.id, null)
        setupSearchListener(searchConfig, false)

        _attachmentsAdapter = AttachmentsAdapter(_eventColors, this)
        exhibitor_details_attachments_recycler_view.apply {
            val divider = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
            }
            // Vertical scrolling is turned off, so the list never scrolls on its own.
            this.layoutManager = object : LinearLayoutManager(this.context) {
                override fun canScrollVertically() = false
            }
            this.addItemDecoration(divider)
            this.adapter = _attachmentsAdapter
        }

        // This is the first read of _exhibitorDetailsViewModel, which runs its lazy initializer
        // and registers the state, network and exhibitor observers.
        LoadingObserver(this, ProgressOverlay(this), _exhibitorDetailsViewModel.loadingScreenLiveData)
        // Results arrive through exhibitorLiveData into showExhibitorInfo. Stand navigation
        // arrives through stateLiveData into updateFragmentState.
        _exhibitorDetailsViewModel.observeExhibitor(args.component.eventId, args.exhibitorId)
    }

    // Only NavigateToStand is acted on; every other state is ignored here.
    private fun updateFragmentState(uiModel: ExhibitorDetailsUIModel) {
        when (uiModel) {
            is ExhibitorDetailsUIModel.NavigateToStand -> {
                val location = uiModel.location
                val interactiveMapComponent = uiModel.component
                // The analytics event records the source component and exhibitor together with the
                // target map component and location.
                val params = Bundle().apply {
                    putInt("component_id", args.component.id)
                    putInt("exhibitor_id", args.exhibitorId)
                    putInt("interactive_map_component_id", interactiveMapComponent.id)
                    putInt("interactive_map_location_id", location.id)
                }
                firebaseAnalytics.logEvent("navigate_from_exhibitor_to_stand", params)
                // Builds the web map path from the map component's event and id, then the
                // location's map id, and adds the location segments only when locationId is
                // non-null. For example, eventId 7, component 12, interactiveMapId 3 and location
                // 40 give base/event/7/component/12/interactive_map_component/3/locations/40,
                // which is then passed through toWebViewUrl.
                val locationId: Int? = location.id
                val url = createBaseUrlBuilder().apply {
                    addEncodedPathSegment("event")
                    addEncodedPathSegment(interactiveMapComponent.eventId.toString())
                    addEncodedPathSegment("component")
                    addEncodedPathSegment(interactiveMapComponent.id.toString())
                    addEncodedPathSegment("interactive_map_component")
                    addEncodedPathSegment(location.interactiveMapId.toString())
                    if (locationId != null) {
                        addEncodedPathSegment("locations")
                        addEncodedPathSegment(locationId.toString())
                    }
                }.build().toString().toWebViewUrl()
                // Navigates with both the map component and the finished URL.
                navigateFromFragment(ExhibitorDetailsUIModel.Stand(interactiveMapComponent, url))
            }
            else -> {}
        }
    }

    // Network states are passed straight to the shared fragment error display.
    private fun updateNetworkState(networkUIModel: NetworkUIModel) = showFragmentError(networkUIModel)

    // Runs on every exhibitorLiveData emission and rewrites the screen each time. Most sections
    // set visibility in both directions, so a later emission can hide what an earlier one showed.
    private fun showExhibitorInfo(exhibitorDomainModel: ExhibitorDomainModel?) {
        // A null emission throws here.
        val exhibitor = exhibitorDomainModel!!
        val title = exhibitor.name
        setMainToolbarTitle(title)
        // Color.parseColor throws IllegalArgumentException if either event color string cannot be
        // parsed.
        val primaryColor = Color.parseColor(_eventColors.mainColor)
        val secondaryColor = Color.parseColor(_eventColors.mainTextColor)
        exhibitor_details_name_text_view.text = title
        exhibitor_details_subname_text_view.text = exhibitor.subname
        exhibitor_details_description_text_view.text = exhibitor.description
        exhibitor_details_stands_text_view.setTextColor(primaryColor)
        exhibitor_details_website_text_view.setLinkTextColor(primaryColor)
        exhibitor_details_email_text_view.setTextColor(primaryColor)
        exhibitor_details_phone_text_view.setTextColor(primaryColor)
        exhibitor_details_watch_video_button.run {
            setBackgroundColor(primaryColor)
            setTextColor(secondaryColor)
            iconTint = ColorStateList.valueOf(secondaryColor)
            val exhibitorVideoUrl = exhibitor.videoUrl
            // The watch-video button appears only for a non-null, non-empty video URL.
            if (exhibitorVideoUrl.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setOnClickListener { onVideoClick(this, exhibitor) }
            }
        }
        // The stand names are joined with joinToString's default ", " separator and inserted into
        // the string resource. For example, stands A1 and B2 give "A1, B2".
        if (exhibitor.stands.isNotEmpty()) {
            exhibitor_details_stands_text_view.run {
                visibility = View.VISIBLE
                text = String.format(getString(R.string.exhibitors_stands_title),
                    exhibitor.stands.joinToString { it.name })
            }
            exhibitor_details_navigate_to_stand_button.run {
                setTextColor(secondaryColor)
                backgroundTintList = ColorStateList.valueOf(primaryColor)
                visibility = View.VISIBLE
                setOnClickListener { onExhibitorActionClick(exhibitor, this@ExhibitorDetailsFragment) }
            }
        }
        // Only null hides the video-call button; an empty URL still shows it.
        if (exhibitor.videoCallUrl != null) {
            exhibitor_details_video_call_button.run {
                clipToOutline = true
                imageTintList = ColorStateList.valueOf(primaryColor)
                setOnClickListener {
                    onVideoCallClick(this, exhibitor)
                }
            }
        } else {
            exhibitor_details_video_call_button.visibility = View.GONE
        }

        exhibitor_details_logo_image_view.run {
            clipToOutline = true
            val url = exhibitor.logo?.fileUrl
            // The logo's file URL is null when the exhibitor has no logo.
            loadImageWithCacheOrPlaceholder(Picasso.get(), url, this, R.drawable.placeholder_photo_triangles)
        }

        // For a private exhibitor seen without authorization, email and phone are hidden along
        // with their titles. The website row below is still shown.
        if (exhibitor.isPrivate && !_mainViewModel.authorizationStatus) {
            exhibitor_details_email_text_view.visibility = View.GONE
            exhibitor_details_email_title_text_view.visibility = View.GONE
            exhibitor_details_phone_text_view.visibility = View.GONE
            exhibitor_details_phone_title_text_view.visibility = View.GONE
        } else {
            exhibitor_details_email_text_view.run {
                // bind sets the value view's visibility, and the title then copies it. The click
                // listener is attached only when the row is visible.
                bind(exhibitor.email)
                if (visibility == View.GONE) {
                    exhibitor_details_email_title_text_view.visibility = View.GONE
                } else {
                    exhibitor_details_email_title_text_view.visibility = View.VISIBLE
                    setOnClickListener { onEmailClick(this, exhibitor) }
                }
            }

            exhibitor_details_phone_text_view.run {
                bind(exhibitor.phone)
                if (visibility == View.GONE) {
                    exhibitor_details_phone_title_text_view.visibility = View.GONE
                } else {
                    exhibitor_details_phone_title_text_view.visibility = View.VISIBLE
                    setOnClickListener { onPhoneClick(this, exhibitor) }
                }
            }
        }

        exhibitor_details_website_text_view.run {
            bind(exhibitor.website)
            if (visibility == View.GONE) {
                exhibitor_details_website_title_text_view.visibility = View.GONE
            } else {
                exhibitor_details_website_title_text_view.visibility = View.VISIBLE
            }
        }

        // The contact header stays visible if any of the three titles is visible. This check has
        // to come after all three rows have been bound.
        if (exhibitor_details_email_title_text_view.visibility == View.GONE &&
                exhibitor_details_website_title_text_view.visibility == View.GONE &&
                exhibitor_details_phone_title_text_view.visibility == View.GONE) {
            exhibitor_details_contact_details_header.visibility = View.GONE
        } else {
            exhibitor_details_contact_details_header.visibility = View.VISIBLE
        }

        // Throws if contactPersons is null.
        val exhibitorContactPersons = exhibitor.contactPersons!!
        if (exhibitorContactPersons.isNotEmpty()) {
            exhibitor_details_contact_person_group.visibility = View.VISIBLE
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
            }
            exhibitor_details_contact_persons_recycler_view.apply {
                layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically() = false
                }
                // The count check stops dividers from stacking when the exhibitor is emitted
                // again. The layout manager and adapter are simply replaced each time.
                if (itemDecorationCount == 0) addItemDecoration(divider)
                adapter = ContactPersonsAdapter(exhibitorContactPersons, this@ExhibitorDetailsFragment, _eventColors)
            }
        } else {
            exhibitor_details_contact_person_group.visibility = View.GONE
        }

        // With hidden socials and no authorization, all five social buttons are hidden whatever
        // links exist.
        if (exhibitor.isSocialHidden && !_mainViewModel.authorizationStatus) {
            exhibitor_details_social_facebook_image_button.visibility = View.GONE
            exhibitor_details_social_linkedin_image_button.visibility = View.GONE
            exhibitor_details_social_twitter_image_button.visibility = View.GONE
            exhibitor_details_social_instagram_image_button.visibility = View.GONE
            exhibitor_details_social_youtube_image_button.visibility = View.GONE
        } else {

            val facebook = exhibitor.facebook
            val facebookVisible = !facebook.isNullOrEmpty()

            val instagram = exhibitor.instagram
            val linkedIn = exhibitor.linkedin
            val twitter = exhibitor.twitter
            val youtube = exhibitor.youtube
            // If at least one link is non-empty, each button is shown or hidden on its own.
            // Otherwise the else branch hides all five.
            if (facebookVisible || !twitter.isNullOrEmpty() || !linkedIn.isNullOrEmpty() ||
                    !youtube.isNullOrEmpty() || !instagram.isNullOrEmpty()) {
                exhibitor_details_social_facebook_image_button.run {
                    if (facebook.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            // The link is read from the captured exhibitor when the button is
                            // clicked.
                            onSocialClick(exhibitor.facebook, this)
                        }
                    }
                }

                exhibitor_details_social_linkedin_image_button.run {
                    if (linkedIn.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            onSocialClick(exhibitor.linkedin, this)
                        }
                    }
                }

                exhibitor_details_social_twitter_image_button.run {
                    if (twitter.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            onSocialClick(exhibitor.twitter, this)
                        }
                    }
                }

                exhibitor_details_social_youtube_image_button.run {
                    if (youtube.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            onSocialClick(exhibitor.youtube, this)
                        }
                    }
                }

                exhibitor_details_social_instagram_image_button.run {
                    if (instagram.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            onSocialClick(exhibitor.instagram, this)
                        }
                    }
                }

            } else {
                exhibitor_details_social_facebook_image_button.visibility = View.GONE
                exhibitor_details_social_linkedin_image_button.visibility = View.GONE
                exhibitor_details_social_twitter_image_button.visibility = View.GONE
                exhibitor_details_social_instagram_image_button.visibility = View.GONE
                exhibitor_details_social_youtube_image_button.visibility = View.GONE
            }

        }
        // Runs after both branches above, so the social header is shown exactly when at least one
        // social button is visible.
        if (exhibitor_details_social_facebook_image_button.visibility == View.GONE &&
                exhibitor_details_social_linkedin_image_button.visibility == View.GONE &&
                exhibitor_details_social_twitter_image_button.visibility == View.GONE &&
                exhibitor_details_social_instagram_image_button.visibility == View.GONE &&
                exhibitor_details_social_youtube_image_button.visibility == View.GONE) {
            exhibitor_details_social_media_header.visibility = View.GONE
        } else {
            exhibitor_details_social_media_header.visibility = View.VISIBLE
        }

        // Tapping a tag calls onTagClick, which opens a search filtered by that tag.
        exhibitor_details_tag_group.addTags(exhibitor.tags, ::onTagClick, false)

        val attachments = exhibitor.attachments
        // The list is submitted even when empty. An empty list then hides both the label and the
        // recycler.
        _attachmentsAdapter.submitList(attachments)
        if (attachments.isEmpty()) {
            exhibitor_details_attachments_label.visibility = View.GONE
            exhibitor_details_attachments_recycler_view.visibility = View.GONE
        } else {
            exhibitor_details_attachments_label.visibility = View.VISIBLE
            exhibitor_details_attachments_recycler_view.visibility = View.VISIBLE
        }
    }

    // fragmentManager!! throws if the fragment is not attached when a dialog must be shown.
    private fun showInteractiveMapLocationsDialog(locations: List<InteractiveMapLocationDomainModel>) {
        InteractiveMapLocationsDialogFragment(locations, ::onInteractiveMapLocationClick)
            .show(fragmentManager!!, "interactive_map_locations_dialog_fragment")
    }

    // A location chosen in the dialog takes the same ViewModel path as a single stand. The result
    // comes back as NavigateToStand in updateFragmentState.
    private fun onInteractiveMapLocationClick(location: InteractiveMapLocationDomainModel) {
        _exhibitorDetailsViewModel.getInteractiveMapDataAndNavigate(location)
    }

    // Opens the search filtered by this tag's name, using the request code that onActivityResult
    // checks for.
    private fun onTagClick(tag: ITag) {
        val intent = Intent(context, SearchActivity::class.java)
                .apply {
                    putExtra("EXTRA_SEARCH_CONFIG", SearchConfig.ExhibitorSearchConfig(args.component.id, tag.name) as Parcelable)
                }
        startActivityForResult(intent, 425)
    }

    companion object {
        /** The navigate-to-stand button (ViewClickListener 11 runs it too). */
        @JvmStatic
        fun onExhibitorActionClick(exhibitor: ExhibitorDomainModel, fragment: ExhibitorDetailsFragment) {
            // With more than one stand the user picks one in a dialog, and with exactly one the
            // fragment navigates directly. showExhibitorInfo makes the button visible only when
            // stands is non-empty, and first() throws on an empty list.
            if (exhibitor.stands.size > 1) {
                fragment.showInteractiveMapLocationsDialog(exhibitor.stands)
            } else {
                fragment._exhibitorDetailsViewModel.getInteractiveMapDataAndNavigate(exhibitor.stands.first())
            }
        }
    }
}
