/*
 * Shows a speaker's profile and the sessions they take part in, using ids from the "event_id",
 * "component_id" and "speaker_id" arguments. The profile view model supplies the speaker, the
 * speaker's sessions, a state asking for sign-in, and network errors. The activity-scoped
 * MainViewModel gives the event's colors and timezone for the session rows. Toggling a row asks
 * the view model to attend or leave that session, and a sign-in demand is passed to MainActivity.
 * Company, email, website and person clicks from the listener open the matching screen or app.
 */
package com.quaderel.app.ui.event.speakers

import af.PersonProfileListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.SelectPersonAction
import app.ui.callbacks.ToSessionDescriptionDirection
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import base.BaseFragment
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.loadCircleAvatarWithFade
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.agenda.SessionsListItem
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import extensions.hide
import extensions.openCompany
import extensions.openWebsite
import extensions.sendEmail
import extensions.show
import livedata.observe

/**
 * A speaker's profile ("event_id", "component_id", "speaker_id"): avatar, name, position and
 * company, biography, contact details when public, and the sessions the speaker takes part in
 * (attend or leave one, open one).
 */
class SpeakerProfileFragment : BaseFragment(), PersonProfileListener {

    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: SpeakerProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SpeakerProfileViewModel::class.java]
    }

    /**
     * Scoped to the activity, so the event colors and timezone are the ones MainViewModel already
     * holds for the whole screen stack.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Read from the bundle on each use. A missing key gives 0.
     */
    private val eventId get() = requireArguments().getInt("event_id")

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_speaker_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without event colors the method returns early: no list is set up and the speaker is
        // never loaded.
        val colors = mainViewModel.eventColors ?: return
        // The timezone falls back to "UTC". The selection listener passes the opposite of the
        // row's current state, so a selected session asks to leave and an unselected one asks to
        // attend.
        val sessionsAdapter = SessionsRecyclerAdapter(
            eventColors = colors,
            eventTimezone = mainViewModel.eventTimezone ?: "UTC",
            onSessionClickListener = { session ->
                navigateFromFragment(ToSessionDescriptionDirection(eventId, session.componentId, session.id, null))
            },
            selectionMode = true,
            onSelectionChangeListener = { session -> viewModel.handleSessionSelection(eventId, session, !session.isSelected) },
            onAdditionalClickListener = { _, _ -> },
        )
        view.findViewById<RecyclerView>(R.id.speaker_profile_sessions_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sessionsAdapter
        }
        // showSpeaker may run twice: once for the stored speaker and again for the one loaded from
        // the server.
        observe(viewModel.speakerLiveData, viewLifecycleOwner, ::showSpeaker)
        observe(viewModel.sessionsLiveData, viewLifecycleOwner) { sessions ->
            sessionsAdapter.itemList = sessions.map { SessionsListItem.SessionItem(it) }
        }
        // The sign-in prompt only runs when the host is a MainActivity; with any other host the
        // state is ignored.
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            if (state is SpeakerProfileUIModel.AuthorizationRequired) {
                (activity as? MainActivity)?.authorize(ViewTag.AgendaSessionDescriptionView)
            }
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // A missing "speaker_id" throws here, while a missing "component_id" becomes 0.
        viewModel.loadSpeaker(eventId, requireArguments().getInt("component_id"), requireArguments().getString("speaker_id")!!)
    }

    private fun showSpeaker(speaker: SpeakerDomainModel) {
        val view = requireView()
        val name = "${speaker.firstName} ${speaker.lastName}"
        setMainToolbarTitle(name)
        view.findViewById<TextView>(R.id.speaker_profile_name_text_view).text = name
        // A null position or company is left out, so a speaker with only a position shows just
        // that, with no trailing comma.
        view.findViewById<TextView>(R.id.speaker_profile_position_text_view).text =
            listOfNotNull(speaker.position, speaker.company).joinToString(", ")
        view.findViewById<TextView>(R.id.speaker_profile_biography_text_view).text = speaker.biography
        val contact = view.findViewById<TextView>(R.id.speaker_profile_contact_text_view)
        val details = listOfNotNull(speaker.email, speaker.phoneNumber)
        // A null showContactDetails counts as not public. Contact is also hidden when there is
        // neither an email nor a phone number.
        if (speaker.showContactDetails == true && details.isNotEmpty()) {
            contact.text = details.joinToString("\n")
            contact.show()
        } else {
            contact.hide()
        }
        // With no avatar url, the image view keeps its layout default.
        speaker.avatarAttachment?.fileUrl?.let {
            loadCircleAvatarWithFade(Picasso.get(), it, view.findViewById<ImageView>(R.id.speaker_profile_avatar_image_view))
        }
    }

    override fun onCompanyClick(company: String) {
        // context is null when the fragment is detached, and the click then does nothing.
        context?.openCompany(company)
    }

    override fun onEmailClick(email: String) {
        context?.sendEmail(email)
    }

    override fun onWebsiteClick(website: String) {
        context?.openWebsite(website)
    }

    override fun onPersonClick(person: IPerson) {
        navigateFromFragment(SelectPersonAction(person))
    }

    companion object {
        /** The class-init marker DialogClickListener reads. */
        @JvmField
        val stable = 0
    }
}
