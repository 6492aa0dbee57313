/*
 * Shows the invitations from InvitationsViewModel and asks the server for them each time the view
 * is created and on each pull to refresh. The swipe layout's spinner follows the view model's
 * loading state, and failures show as fragment errors.
 */
package com.quaderel.app.ui.global.friends.invitations

import actions.InvitationActionListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import invitations.InvitationsAdapter
import kotlinx.android.synthetic.main.fragment_invitations.*
import livedata.observe

/**
 * The friend invitations: those I received (accept or decline) and those I sent (cancel), under
 * their titles; pull to load them again. The rows call back through InvitationActionClickListener
 * and ClickHandler, which reach the view model through [invitationsViewModel].
 */
class InvitationsFragment : Fragment(), InvitationActionListener {

    @javax.inject.Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val _invitationsViewModel: InvitationsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(InvitationsViewModel::class.java)
    }

    private val _mainViewModel by lazy {
        // Scoped to the activity, so this is the same MainViewModel the activity's other fragments
        // get from the factory.
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    fun invitationsViewModel(): InvitationsViewModel = _invitationsViewModel

    override fun onAttach(context: Context) {
        // Injection runs before anything reads the lazy view models, which need viewModelFactory.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_invitations, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets this fragment as its action listener and the activity view model's
        // eventColors.
        val adapter = InvitationsAdapter(requireContext(), this, _mainViewModel.eventColors)
        invitations_recycler_view.layoutManager = LinearLayoutManager(requireContext())
        invitations_recycler_view.adapter = adapter
        invitations_swipe_refresh_layout.setOnRefreshListener { _invitationsViewModel.loadInvitations() }

        observe(_invitationsViewModel.invitationsLiveData, viewLifecycleOwner) { invitations ->
            adapter.setItemList(invitations)
            // The list is empty only when there are neither received nor sent invitations, since
            // toListElements adds a title only above rows.
            if (invitations.isEmpty()) invitations_empty_text_view.show() else invitations_empty_text_view.hide()
        }
        // The spinner also turns on for accept and cancel, since every request in the view model
        // posts to this LiveData.
        observe(_invitationsViewModel.loadingScreenLiveData, viewLifecycleOwner) { invitations_swipe_refresh_layout.isRefreshing = it }
        observe(_invitationsViewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Runs on each view creation, including a return from the back stack.
        _invitationsViewModel.loadInvitations()
    }
}
