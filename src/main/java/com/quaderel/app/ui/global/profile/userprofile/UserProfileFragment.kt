/*
 * Connects the profile screen to UserProfileViewModel. onViewCreated first sets the click handlers
 * and the observers, then calls setupViews to start the loads. Results come back through live
 * data: they rebind the layout, show or hide buttons, or, through stateLiveData, lead onState to
 * navigate once. The only state the fragment keeps itself is isFriend, copied from the friend
 * status so that the friends button knows which call to make. The fragment passes itself to
 * bindUserProfile, and the listener overrides at the bottom handle the profile's buttons.
 */
package com.quaderel.app.ui.global.profile.userprofile

import af.UserProfileListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.SelectPersonAction
import app.userprofile.actions.DismissAction
import app.userprofile.actions.InboxThreadAlreadyExists
import app.userprofile.actions.LaunchPelraVan
import app.userprofile.actions.NavigateToAttendees
import app.userprofile.actions.RefreshAction
import app.userprofile.actions.UserLoaded
import app.userprofile.actions.UserProfileAction
import app.userprofile.actions.UserProfileFragmentArgs
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragmentArgs
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.openCompany
import extensions.openWebsite
import extensions.sendEmail
import extensions.show
import kotlinx.android.synthetic.main.fragment_user_profile.*
import livedata.observe
import navigation.ComponentDirections
import navigation.ComponentIntents
import profilemodel.InboxThreadNotExists
import profilemodel.NoBusinessMatchingComponents
import javax.inject.Inject

/**
 * Another user's profile (UserProfileFragmentArgs: the user id, or an exhibitor's contact user):
 * the person, their tags that I share (a tap lists the attendees with the tag), add or remove them
 * as a friend, write to them (the existing thread or a new one), a video call from the app bar and
 * business matching in the components we share. Signed out, the log-in button asks for sign-in
 * first (UserProfileClickListener).
 */
class UserProfileFragment : Fragment(), UserProfileListener {

    /**
     * Set by injectFragment in onAttach; both lazy view models read it, so neither may be touched
     * before attachment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read on first use from the fragment's arguments; requireArguments throws if the fragment was
     * created without any.
     */
    val args: UserProfileFragmentArgs by lazy { UserProfileFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Scoped to this fragment, so it lasts across view re-creation but not past the fragment.
     */
    val viewModel: UserProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(UserProfileViewModel::class.java)
    }

    /**
     * Scoped to the activity and so shared with its other fragments; used here only for the event
     * colours passed to the layout.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Starts false, so a tap on the friends button before the first friend status arrives invites
     * the user.
     */
    private var isFriend = false

    /**
     * Injection runs before super.onAttach, so the factory is already set when anything later in
     * the lifecycle builds a view model.
     */
    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_user_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the shared main toolbar title; the person's name is drawn in the layout instead.
        setMainToolbarTitle("")
        user_profile_log_in_button.setOnClickListener(UserProfileClickListener(this))
        user_profile_business_matching_button.setOnClickListener {
            // The same call setupViews makes on load, but with true instead of false for the
            // second argument.
            viewModel.setupPelraVanButton(args.extraUserIdKey, true)
        }
        // The app bar belongs to the activity, so the lookup can come back null; in that case no
        // video call listener is set.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnVideoCallListener { viewModel.joinVideoCall() }

        // Every observer is tied to viewLifecycleOwner, so none outlives the current view.
        observe(viewModel.getUserLiveData(), viewLifecycleOwner, ::onUserLoaded)
        // Each tag tap hands the tag's id to findAttendeeComponentAndNavigate; the
        // NavigateToAttendees case in onState performs the navigation.
        observe(viewModel.getPelraVanFilterTagsLiveData(), viewLifecycleOwner) { tags ->
            user_profile_layout.setupTags(tags) { tag -> viewModel.findAttendeeComponentAndNavigate(tag.id) }
        }
        // An empty list hides the business matching button, and any non-empty list shows it.
        observe(viewModel.getPelraVanComponentsLiveData(), viewLifecycleOwner) { components ->
            if (components.isEmpty()) user_profile_business_matching_button.hide() else user_profile_business_matching_button.show()
        }
        // Keeps the latest status for onDismiss and marks the friends icon as selected; the icon
        // may be absent from the layout, hence the safe call.
        observe(viewModel.friendStatusLiveData, viewLifecycleOwner) { friend ->
            isFriend = friend
            user_profile_layout.findViewById<View>(R.id.person_profile_add_to_friends_icon)?.isSelected = friend
        }
        // One-off actions go through onState, and networkLiveData shows errors.
        observe(viewModel.stateLiveData, viewLifecycleOwner, ::onState)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }

        // Runs last, after every observer above is registered.
        setupViews()
    }

    /** Loads the profile when signed in; signed out, only the log-in button shows. */
    fun setupViews() {
        // A null current user id means nobody is signed in, so none of the profile loads start.
        if (viewModel.getCurrentUserId() == null) {
            // Safe calls, because UserProfileSetupViewsAction can call this method again after
            // sign-in.
            user_profile_log_in_button?.show()
            return
        }
        user_profile_log_in_button?.hide()
        val userId = args.extraUserIdKey
        // The exhibitor-contact flag in the arguments picks which loader reads the same id.
        if (args.isExhibitorContactUser) viewModel.getExhibitorContactUser(userId) else viewModel.getUser(userId)
        viewModel.setupFriendLiveData(userId)
        // Passes false, unlike the button click in onViewCreated, which passes true.
        viewModel.setupPelraVanButton(userId, false)
        viewModel.setupFilterTags(userId)
    }

    /**
     * Passes this fragment, which is the UserProfileListener, with the user, the activity's event
     * colours and whether the profile is my own.
     */
    private fun onUserLoaded(userLoaded: UserLoaded) {
        user_profile_layout.bindUserProfile(this, userLoaded.user, _mainViewModel.eventColors, userLoaded.isMyProfile)
    }

    /**
     * Any action not listed here is ignored.
     */
    private fun onState(action: UserProfileAction) {
        when (action) {
            is DismissAction -> NavHostFragment.findNavController(this).popBackStack()
            is RefreshAction -> setupViews()
            is InboxThreadAlreadyExists -> openThread(InboxThreadFragmentArgs(action.thread, null))
            is InboxThreadNotExists -> openThread(InboxThreadFragmentArgs(null, args.extraUserIdKey))
            is LaunchPelraVan -> openPelraVan(action.components.filterIsInstance<ComponentDomainModel>())
            is NoBusinessMatchingComponents ->
                showFragmentSnackbar(getString(R.string.user_profile_no_business_matching), R.color.snackbar_grey_background_color)
            is NavigateToAttendees -> navigateFromFragment(
                ComponentIntents.attendees(action.currentEventId, getString(R.string.attendees_title), action.userTagIdToFilter, action.componentId)
            )
            else -> Unit
        }
    }

    /**
     * Wraps the thread arguments in a bundle for the navigation action to the inbox thread screen.
     */
    private fun openThread(threadArgs: InboxThreadFragmentArgs) {
        navigateFromFragment(ComponentDirections(R.id.action_userProfileFragment_to_inboxThreadFragment, threadArgs.toBundle()))
    }

    /**
     * One component opens at once, several open a chooser, and an empty list does nothing; for
     * example, two shared components show PelraVanComponentsBottomSheet with both.
     */
    private fun openPelraVan(components: List<ComponentDomainModel>) {
        if (components.size == 1) {
            openPelraVanComponent(components.first())
        } else if (components.size > 1) {
            // The sheet calls openPelraVanComponent with the chosen component.
            PelraVanComponentsBottomSheet(components, ::openPelraVanComponent)
                .show(parentFragmentManager, "business_matching_components_dialog_fragment")
        }
    }

    /**
     * Builds the directions from the component's type, id and title, with no fourth value.
     */
    private fun openPelraVanComponent(component: ComponentDomainModel) {
        navigateFromFragment(ComponentIntents.createDirections(component.type, component.id, component.title, null))
    }

    /** The message button: the thread with this user, or a new one. */
    override fun onOpenProfile() {
        // A one-element list with this profile's user; the answer comes back as
        // InboxThreadAlreadyExists or InboxThreadNotExists in onState.
        viewModel.checkIfThreadExists(listOf(args.extraUserIdKey))
    }

    /** The friends button: removes a friend, or invites the user. */
    override fun onDismiss() {
        // Chooses the call from the last friend status seen.
        if (isFriend) viewModel.deleteUserFromFriends(args.extraUserIdKey) else viewModel.addToFriends(args.extraUserIdKey)
    }

    /**
     * After detach the context is null and the tap does nothing; this also holds for the e-mail
     * and website taps below.
     */
    override fun onCompanyClick(company: String?) {
        context?.openCompany(company)
    }

    override fun onEmailClick(email: String?) {
        context?.sendEmail(email)
    }

    override fun onWebsiteClick(website: String?) {
        context?.openWebsite(website)
    }

    /**
     * Hands the person, which may be null, to the select-person navigation action.
     */
    override fun onPersonClick(person: IPerson?) {
        navigateFromFragment(SelectPersonAction(person))
    }

    companion object {
        /** The class-init marker DialogClickListener reads. */
        @JvmField
        val stable = 0
    }
}
