/*
 * Reads the scanned user's body from the arguments and loads the event user. The observers then
 * fill in the person and show the lead, friend and business matching buttons only when each
 * applies. Failures and confirmations both arrive as UserActionsState and appear in a single
 * message line. The navigation methods dismiss the dialog once they have navigated.
 */
package com.quaderel.app.ui.global.user

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import app.navigation2.ActionGlobalLeadScanFragment
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.domain.user.model.EventUserDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import kotlinx.android.synthetic.main.dialog_user_actions.*
import livedata.observe
import navigation.ComponentIntents
import useractionsstate.FriendInvitationSent
import useractionsstate.NotAnAttendee
import useractionsstate.UserActionError
import useractionsstate.UserActionsState
import useractionsstate.UserNotFound

/** The arguments of the user actions pop-up, as ActionGlobalUserActionsDialogFragment writes them. */
data class UserActionsDialogFragmentArgs(@JvmField val domainBody: GetEventUserDomainBody) {
    /**
     * Builds the arguments from the "domain_body" Serializable; the cast throws if the key is
     * missing or holds another type.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = UserActionsDialogFragmentArgs(bundle.getSerializable("domain_body") as GetEventUserDomainBody)
    }
}

/**
 * The pop-up after a user's badge is scanned: the user, then what can be done with them: send them
 * as a lead to the event's lead scan, invite them as a friend, or meet them in business matching
 * (UserActionsClickListener 0, 1, 2); an unknown user or one who does not attend says so.
 */
class UserActionsDialogFragment : DialogFragment() {

    /**
     * Set by injectFragment in onAttach, before either lazy property is read.
     */
    @javax.inject.Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read on first use from the fragment's arguments.
     */
    val args: UserActionsDialogFragmentArgs by lazy { UserActionsDialogFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Scoped to this dialog and built from the factory on first use.
     */
    val viewModel: UserActionsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(UserActionsViewModel::class.java)
    }

    /**
     * Injection runs before super.onAttach.
     */
    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_user_actions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user_actions_send_lead_button.setOnClickListener(UserActionsClickListener(this, 0))
        user_actions_add_friend_button.setOnClickListener(UserActionsClickListener(this, 1))
        user_actions_business_matching_button.setOnClickListener(UserActionsClickListener(this, 2))

        observe(viewModel.eventUserLiveData, viewLifecycleOwner, ::showEventUser)
        // The lead button shows only when the lead scan component has data.
        observe(viewModel.leadScanComponentLiveData, viewLifecycleOwner) { component ->
            if (component.data != null) user_actions_send_lead_button.show() else user_actions_send_lead_button.hide()
        }
        observe(viewModel.commonBmComponentsLiveData, viewLifecycleOwner) { components ->
            if (components.isEmpty()) user_actions_business_matching_button.hide() else user_actions_business_matching_button.show()
        }
        // An existing friend gets no invite button.
        observe(viewModel.friendStatusLiveData, viewLifecycleOwner) { friend ->
            if (friend) user_actions_add_friend_button.hide() else user_actions_add_friend_button.show()
        }
        // Each state writes a message; the progress bar follows loadingScreenLiveData.
        observe(viewModel.stateLiveData, viewLifecycleOwner, ::onState)
        observe(viewModel.loadingScreenLiveData, viewLifecycleOwner) { loading ->
            if (loading) user_actions_progress_bar.show() else user_actions_progress_bar.hide()
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Starts the load only after every observer is registered.
        viewModel.loadEventUser(args.domainBody)
    }

    /** The lead scan of the event with the scanned user. */
    fun sendLead(component: ComponentDomainModel, eventId: Int) {
        // Stops when no user is loaded yet or when the user belongs to another event; for example,
        // with a loaded eventId of 7, sendLead(component, 8) does nothing and the dialog stays
        // open.
        val user = viewModel.eventUserLiveData.value?.takeIf { it.eventId == eventId }?.user ?: return
        // Passes the component, no second value, the loaded user and the original body.
        navigateFromFragment(ActionGlobalLeadScanFragment(component, null, user, args.domainBody))
        // Dismisses only after the navigation call.
        dismiss()
    }

    /** The meetings of a business-matching component that I share with the scanned user. */
    fun openPelraVanComponent(component: ComponentDomainModel) {
        // Builds the directions from the component's type, id and title, with no fourth value,
        // then closes the pop-up.
        navigateFromFragment(ComponentIntents.createDirections(component.type, component.id, component.title, null))
        dismiss()
    }

    /**
     * Hides the message line, so an earlier message does not stay next to a user who has now
     * loaded.
     */
    private fun showEventUser(eventUser: EventUserDomainModel) {
        user_actions_avatar_view.setPersonAvatar(eventUser.user)
        // The first and last names joined by a single space.
        user_actions_name_text_view.text = "${eventUser.user.firstName} ${eventUser.user.lastName}"
        user_actions_message_text_view.hide()
    }

    /**
     * The when is used as a value and has no else branch, so it must cover every UserActionsState;
     * a new state needs a branch here.
     */
    private fun onState(state: UserActionsState) {
        val message = when (state) {
            is UserNotFound -> getString(R.string.user_actions_user_not_found)
            is NotAnAttendee -> getString(R.string.user_actions_not_an_attendee)
            is UserActionError -> state.message
            is FriendInvitationSent -> getString(R.string.user_actions_invitation_sent)
        }
        // Every state ends with the message shown, including UserActionError's own text.
        user_actions_message_text_view.text = message
        user_actions_message_text_view.show()
    }
}
