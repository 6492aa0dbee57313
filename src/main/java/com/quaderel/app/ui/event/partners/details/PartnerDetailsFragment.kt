/*
 * Shows one partner's details for an event: logo, names, description, website, contact details,
 * social links and a list of contact persons. The fragment is injected and logs its view tag in
 * onAttach. In onViewCreated it asks the lazily created PartnerDetailsViewModel to load the
 * partner and its contact persons by the partnerId nav argument. That first access also registers
 * observers on three live data streams, which fill the views. Contact and social sections are
 * shown only when the partner does not hide them or the user is logged in, which is read from the
 * activity-scoped MainViewModel.
 */
package com.quaderel.app.ui.event.partners.details

import extensions.hide
import extensions.show
import af.PersonProfileListener
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.diff.ContactPersonsAdapter
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import fb.PartnerDetailsFragmentArgs
import app.util.injectFragment
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_partner_details.*
import tracking.ViewTagTracker
import app.viewmodel.ViewModelFactory
import livedata.observe
import u0.openFacebookProfile
import u0.openLinkedInProfile
import u0.openTwitterProfile
import analytics.AnalyticsExtensions.logViewTag
import app.navigation2.ActionGlobalContactPerson
import app.navigation2.SelectPersonAction

/**
 * Screen for one partner, reached with PartnerDetailsFragmentArgs that carry the event and
 * partnerId; it also acts as a PersonProfileListener.
 */
class PartnerDetailsFragment : Fragment(), PersonProfileListener {

    /**
     * Set by injectFragment in onAttach, so it must not be read before then; both lazy view models
     * depend on it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Nav arguments are resolved lazily and read through the navArgs getter below.
     */
    private val navArgsLazy = navArgs<PartnerDetailsFragmentArgs>()
    /**
     * The view model is built on first access in onViewCreated, so the observers below are
     * registered once, after the views exist.
     */
    private val partnerDetailsViewModel: Lazy<PartnerDetailsViewModel> = lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PartnerDetailsViewModel::class.java).apply {
            // Network errors from the view model are passed to the shared fragment error display.
            networkLiveData.observe(this@PartnerDetailsFragment) {
                showFragmentError(it)
            }
            // Each partner emission rebinds every field, so every branch both shows and hides
            // views and leaves no stale state from an earlier value.
            partnerLiveData.observe(this@PartnerDetailsFragment) {
                it!!.let {
                    val name = it.name
                    setMainToolbarTitle(name)
                    // Clipping the image view to its outline lets the layout's background shape
                    // act as a mask for the loaded logo.
                    partner_details_logo_image_view.clipToOutline = true
                    Picasso.get().load(it.logo?.fileUrl)
                        .into(partner_details_logo_image_view)

                    partner_name_text_view.text = name
                    partner_subname_text_view.text = it.subname
                    partner_description_text_view.text = it.description

                    // A null or empty website hides both the title and the value; otherwise
                    // tapping the value opens it with ACTION_VIEW.
                    val website = it.website
                    if (website.isNullOrEmpty()) {
                        partner_website_title_text_view.hide()
                        partner_website_text_view.hide()
                    } else {
                        partner_website_title_text_view.show()
                        partner_website_text_view.setOnClickListener {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(website)))
                        }
                        partner_website_text_view.text = website
                        partner_website_text_view.show()
                    }

                    // Login state is read once per emission from MainViewModel, which is created
                    // lazily against the activity and so is shared with other screens.
                    val isLogged =
                        mainViewModel.value.userAuthorizationLiveData.syncAuthorization()
                    it.apply {
                        // The condition reduces to "not hidden or logged in". For example,
                        // hideContactDetails true and not logged in gives false, so email and
                        // phone are hidden; the same flag while logged in shows them; a false flag
                        // shows them either way.
                        if (!hideContactDetails || ((isLogged && hideContactDetails) || !hideContactDetails)) {
                            email.let { email ->
                                if (email.isNullOrEmpty()) {
                                    partner_email_title_text_view.hide()
                                    partner_email_text_view.hide()
                                } else {
                                    partner_email_text_view.text = email
                                    partner_email_text_view.setOnClickListener {
                                        // The address is put after mailto:, so ACTION_SENDTO opens
                                        // a mail app addressed to the partner.
                                        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
                                    }
                                    partner_email_title_text_view.show()
                                    partner_email_text_view.show()
                                }
                            }
                            phone.let { phone ->
                                if (phone.isNullOrEmpty()) {
                                    partner_phone_number_title_text_view.hide()
                                    partner_phone_number_text_view.hide()
                                } else {
                                    partner_phone_number_text_view.text = phone
                                    partner_phone_number_text_view.setOnClickListener {
                                        // ACTION_DIAL with a tel: URI fills in the dialer without
                                        // placing the call.
                                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                                    }
                                    partner_phone_number_title_text_view.show()
                                    partner_phone_number_text_view.show()
                                }
                            }
                        } else {
                            partner_email_title_text_view.hide()
                            partner_email_text_view.hide()
                            partner_phone_number_title_text_view.hide()
                            partner_phone_number_text_view.hide()
                        }
                        // This check must run after the website, email and phone sections have set
                        // their visibility. The header is hidden only when all three titles are
                        // gone; a website alone keeps it shown.
                        if (partner_phone_number_title_text_view.isGone &&
                            partner_email_title_text_view.isGone && partner_website_title_text_view.isGone
                        ) {
                            partner_contact_details_header.hide()
                        } else {
                            partner_contact_details_header.show()
                        }

                        // The same "not hidden or logged in" rule as for contact details, here
                        // driven by hideSocialMedia.
                        if (!hideSocialMedia || ((isLogged && hideSocialMedia) || !hideSocialMedia)) {

                            // Each of the five buttons is shown only for a non-empty profile
                            // value. Facebook, LinkedIn and Twitter open through the context
                            // helpers, and the click does nothing if the fragment has no context.
                            partner_social_facebook_image_button.let { item ->
                                it.facebook.let { profile ->
                                    if (profile.isNullOrEmpty()) {
                                        item.hide()
                                    } else {
                                        item.show()
                                        item.setOnClickListener {
                                            context?.openFacebookProfile(profile)
                                        }
                                    }
                                }
                            }
                            partner_social_linkedin_image_button.let { item ->
                                it.linkedIn.let { profile ->
                                    if (profile.isNullOrEmpty()) {
                                        item.hide()
                                    } else {
                                        item.show()
                                        item.setOnClickListener {
                                            context?.openLinkedInProfile(profile)
                                        }
                                    }
                                }
                            }
                            partner_social_twitter_image_button.let { item ->
                                it.twitter.let { profile ->
                                    if (profile.isNullOrEmpty()) {
                                        item.hide()
                                    } else {
                                        item.show()
                                        item.setOnClickListener {
                                            context?.openTwitterProfile(profile)
                                        }
                                    }
                                }
                            }
                            // Instagram and YouTube values are opened as plain URIs with
                            // ACTION_VIEW from the button's own context.
                            partner_social_instagram_image_button.let { item ->
                                it.instagram.let { profile ->
                                    if (profile.isNullOrEmpty()) {
                                        item.hide()
                                    } else {
                                        item.show()
                                        item.setOnClickListener {
                                            item.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(profile)))
                                        }
                                    }
                                }
                            }
                            partner_social_youtube_image_button.let { item ->
                                it.youtube.let { profile ->
                                    if (profile.isNullOrEmpty()) {
                                        item.hide()
                                    } else {
                                        item.show()
                                        item.setOnClickListener {
                                            item.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(profile)))
                                        }
                                    }
                                }
                            }
                            // The header is dropped only when all five buttons are gone. If only
                            // youtube is set, for example, the header stays visible.
                            if (partner_social_twitter_image_button.isGone
                                && partner_social_linkedin_image_button.isGone
                                && partner_social_facebook_image_button.isGone
                                && partner_social_youtube_image_button.isGone
                                && partner_social_instagram_image_button.isGone
                            ) {
                                partner_social_media_header.hide()
                            } else {
                                partner_social_media_header.show()
                            }
                        } else {
                            // When social media is not allowed, the header and every button are
                            // hidden explicitly so nothing from an earlier emission stays visible.
                            partner_social_media_header.hide()
                            partner_social_facebook_image_button.hide()
                            partner_social_twitter_image_button.hide()
                            partner_social_linkedin_image_button.hide()
                            partner_social_instagram_image_button.hide()
                            partner_social_youtube_image_button.hide()
                        }
                    }
                }
            }

            // An empty list hides the whole contact person group. A non-empty list sets up the
            // recycler with a 1dp divider.
            contactPersonsLiveData.observe(this@PartnerDetailsFragment) {
                if (it!!.isNotEmpty()) {
                    partner_contact_person_group.show()
                    val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                    val drawableDivider =
                        ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)
                    divider.setDrawable(drawableDivider!!)

                    partner_contact_persons_recycler_view.apply {
                        // Vertical scrolling is turned off in the layout manager, so the list does
                        // not scroll on its own.
                        layoutManager = object : LinearLayoutManager(context) {
                            override fun canScrollVertically(): Boolean = false
                        }
                        addItemDecoration(divider)
                        // Tapping a person navigates to the contact person screen with the
                        // partner's name. That name is read from partnerLiveData at click time, so
                        // the partner must have loaded by then.
                        adapter = ContactPersonsAdapter(0, it) { person ->
                            navigateFromFragment(
                                ActionGlobalContactPerson(
                                    person,
                                    partnerLiveData.value!!.name
                                )
                            )
                        }
                    }
                } else {
                    partner_contact_person_group.hide()
                }
            }
        }
    }

    /**
     * Scoped to the activity rather than the fragment, so it returns the same MainViewModel
     * instance the activity holds.
     */
    private val mainViewModel: Lazy<MainViewModel> =
        lazy {
            val factory = viewModelFactory
            ViewModelProviders.of(activity!!, factory).get(MainViewModel::class.java)
        }

    private val navArgs: PartnerDetailsFragmentArgs
        get() = navArgsLazy.value

    /**
     * Injection runs first because the view tag tracker and, later, the view models depend on
     * injected state. Both tracking calls key the view on the event id and the partner id as a
     * string.
     */
    override fun onAttach(context: Context) {
        injectFragment(this)
        // The tracker is attached to this fragment's lifecycle, and logViewTag records the view
        // right away.
        ViewTagTracker(
            ViewTag.PartnerDetailsViewTag,
            navArgs.event.id,
            navArgs.partnerId.toString()
        ).attachTo(this)
        logViewTag(
            ViewTag.PartnerDetailsViewTag,
            navArgs.event.id,
            navArgs.partnerId.toString()
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching to the container; the fragment manager adds it.
        return inflater.inflate(R.layout.fragment_partner_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The first access to the lazy view model registers its observers, and then both loads start
     * for the same partnerId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        partnerDetailsViewModel.value.apply {
            getPartnerDetails(navArgs.partnerId)
            getContactPersons(navArgs.partnerId)
        }
    }

    /**
     * A person picked through the listener is opened with SelectPersonAction.
     */
    override fun onPersonClick(person: IPerson) {
        navigateFromFragment(action = SelectPersonAction(person = person))
    }

    override fun onEmailClick(linkedInProfileUrl: String) {
        context?.openLinkedInProfile(linkedInProfileUrl)
    }

    override fun onWebsiteClick(facebookProfileUrl: String) {
        context?.openFacebookProfile(facebookProfileUrl)
    }

    override fun onCompanyClick(twitterProfileUrl: String) {
        context?.openTwitterProfile(twitterProfileUrl)
    }

    companion object {

        private const val defaultIndex = 0
    }
}
