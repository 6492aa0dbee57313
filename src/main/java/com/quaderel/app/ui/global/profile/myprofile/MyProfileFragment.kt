/*
 * Runs the signed-in user's profile screen: it fills a profile layout from a fragment-scoped view
 * model and wires the settings, ticket, edit and availability buttons of the activity's main
 * toolbar. The profile view model is built lazily, and its LiveData observers are registered on
 * first access, which happens at the end of onViewCreated. Ticket, edit and availability clicks go
 * through MainActivity.authorizeThen and navigate only when the callback reports authorized. The
 * profile layout lookup is cached in viewCache and dropped in onDestroyView.
 */
package com.quaderel.app.ui.global.profile.myprofile

import extensions.hide
import extensions.show
import af.MyProfileListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActionOnlyNavDirections
import app.attendees.navigation.NavigateToAttendees
import app.navigation2.FeatureFlags
import app.navigation2.SelectPersonAction
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.authorizeThen
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import tracking.ViewTagTracker
import navigation.ComponentIntents
import livedata.observe
import extensions.openCompany
import extensions.openWebsite
import extensions.sendEmail
import analytics.AnalyticsExtensions.logViewTag
import javax.inject.Inject

class MyProfileFragment : Fragment(), MyProfileListener {

    companion object {
        const val INITIAL_STATE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Null until onViewCreated copies it from the main view model, and passed to both
     * setupLoginButton and bindMyProfile.
     */
    var eventColors: EventColorsDomainModel? = null

    /**
     * Holds view lookups keyed by view id; nulls are allowed because findViewById returns null
     * when no view exists yet.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Scoped to the activity so it is shared with other screens; activity!! throws if this is
     * first read while the fragment is detached.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(MainViewModel::class.java)
    }

    /**
     * Observers are registered inside apply, so they attach exactly once, when this property is
     * first read.
     */
    private val _myProfileViewModel: MyProfileViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(MyProfileViewModel::class.java).apply {
            // Only NavigateToAttendees produces navigation here; any other state is ignored.
            observe(stateLiveData, this@MyProfileFragment) {
                when (it) {
                    is NavigateToAttendees -> {
                        val intent = ComponentIntents.attendees(
                            it.currentEventId,
                            title = getString(R.string.attendees_title),
                            attendeeId = it.userTagIdToFilter,
                            componentId = it.componentId
                        )
                        navigateFromFragment(intent)
                    }
                }
            }

            // it!! throws if userLiveData emits null.
            observe(userLiveData, this@MyProfileFragment) {
                (getProfileLayoutView(R.id.my_profile_layout) as PersonProfileLayout).bindMyProfile(
                    this@MyProfileFragment,
                    it!!,
                    eventColors
                )
            }

            observe(tagsLiveData, this@MyProfileFragment) {

            }

            observe(
                availabilityButtonVisibilityLiveData,
                this@MyProfileFragment,
                this@MyProfileFragment::onAvailabilityButtonVisibilityChange
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_profile, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops references to the destroyed view, so the next getProfileLayoutView call
        // looks up the new one.
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()

        // Reloads the user on every resume; the result reaches the layout through the userLiveData
        // observer.
        _myProfileViewModel.getCurrentlyLoggedInUser()

        // The toolbar belongs to the activity, so the last known visibility is reapplied; a null
        // value leaves the button untouched.
        onAvailabilityButtonVisibilityChange(_myProfileViewModel.availabilityButtonVisibilityLiveData.value)

        updateTicketButton()
    }

    override fun onAttach(context: Context) {
        // Injection must run before any lazy view model is read, since both need viewModelFactory.
        injectFragment(this)

        val viewTag = ViewTag.MyProfileViewTag
        ViewTagTracker(viewTag, null, null).attachTo(this)
        logViewTag(viewTag)

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle("")

        // Read before setupLoginButton so the login button gets the event colors.
        eventColors = _mainViewModel.eventColors

        (getProfileLayoutView(R.id.my_profile_layout) as PersonProfileLayout).setupLoginButton(
            this@MyProfileFragment,
            eventColors
        )

        updateTicketButton()

        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            setOnSettingsClickListener {
                navigateFromFragment(ActionOnlyNavDirections(R.id.action_myProfileFragment_to_settingsFragment))
            }

            // The cast throws ClassCastException if the host activity is not MainActivity.
            setOnTicketClickListener {
                (activity as MainActivity).authorizeThen(ViewTag.TicketsViewTag) { authorized ->
                    if (authorized) {
                        navigateFromFragment(ActionOnlyNavDirections(R.id.action_global_ticketsFragment))
                    }
                }
            }

            setOnEditClickListener {
                (activity as MainActivity).authorizeThen(ViewTag.EditProfileViewTag) { authorized ->
                    if (authorized) {
                        navigateFromFragment(ActionOnlyNavDirections(R.id.action_global_editProfileFragment))
                    }
                }
            }
        }

        // First read of the lazy view model, which registers the observers before the visibility
        // result is requested.
        _myProfileViewModel.shouldShowAvailabilityButton()
    }

    override fun onCompanyClick(company: String?) {
        context?.openCompany(company)
    }

    override fun onEmailClick(email: String?) {
        context?.sendEmail(email)
    }

    override fun onWebsiteClick(website: String?) {
        context?.openWebsite(website)
    }

    override fun onLinkClick(qrCode: String) {
        val intent = ComponentIntents.qrCode(qrCode)
        navigateFromFragment(intent)
    }

    override fun onPersonClick(person: IPerson?) {
        val intent = SelectPersonAction(person)
        navigateFromFragment(intent)
    }

    override fun onEditMyProfile() {
        (activity as MainActivity).authorize(ViewTag.MyProfileViewTag)
    }

    // Looks up the profile layout once and caches it until the view is destroyed
    private fun getProfileLayoutView(id: Int): View? {
        // The id argument is not used as the key; everything is stored under
        // R.id.my_profile_layout, and a stored null is looked up again because getOrPut treats
        // null as missing.
        return viewCache.getOrPut(R.id.my_profile_layout) {
            view?.findViewById(R.id.my_profile_layout)
        }
    }

    private fun onAvailabilityButtonVisibilityChange(isVisible: Boolean?) {
        // Null means no visibility has been published yet, so the button keeps its current state.
        if (isVisible == null) return

        if (isVisible) {
            // The cast throws if the cached view is not an ImageView; a missing toolbar gives null
            // and skips show.
            val itm = activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.run {
                getCachedView(R.id.appbar_availability_button) as ImageView
            }

            itm?.show()
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
                setOnAvailabilityClickListener {
                    (activity as MainActivity).authorizeThen(ViewTag.AvailabilityViewTag) { authorized ->
                        if (authorized) {
                            navigateFromFragment(ActionOnlyNavDirections(R.id.action_global_availabilityFragment))
                        }
                    }
                }
            }
        } else {
            val itm = activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.run {
                getCachedView(R.id.appbar_availability_button) as ImageView
            }

            itm?.hide()
        }
    }

    private fun updateTicketButton() {
        // Visibility follows the compile-time flag only, e.g. true shows the ticket button and
        // false hides it, each time the view is created or resumed.
        if (FeatureFlags.SIDE_MENU_SHOW_TICKETS) {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.run {
                getCachedView(R.id.appbar_ticket_button) as ImageView
            }?.show()
        } else {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.run {
                getCachedView(R.id.appbar_ticket_button) as ImageView
            }?.hide()
        }
    }

}
