/*
 * Runs the scan-to-meet game. onCreate gives the component id to the view model, which posts how
 * many codes are stored for that component. The scan button opens the QR reader, and
 * onActivityResult passes the scanned text to onCodeScanned. The view model's resulting state
 * decides the reaction: a new code opens the friend dialog, while a repeated or empty code shows a
 * snackbar. The timer button opens the countdown screen for the same component.
 */
package com.quaderel.app.ui.event.gamification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import gamificationstate.GamificationFriendAdded
import gamificationstate.GamificationFriendAlreadyAdded
import gamificationstate.GamificationInvalidCode
import gamificationstate.GamificationState
import kotlinx.android.synthetic.main.fragment_gamification.*
import livedata.observe
import navigation.ComponentDirections
import navigation.ComponentIntents
import javax.inject.Inject

/**
 * The gamification game: the people met, counted once each by the code of theirs the user
 * scans (the QR reader, request codes 24420 for the first scan and 24419 for the next ones), and
 * the game's countdown (argument "component").
 */
class GamificationFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read first in onCreate; the arguments must hold a ComponentDomainModel under "component", or
     * the cast throws.
     */
    private val component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(GamificationViewModel::class.java) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setGamificationParameters(component.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_gamification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(component.title)
        gamification_scan_button.setOnClickListener {
            // The request code follows the current count. A count of 0, or no count posted yet,
            // gives SCAN_REQUEST_CODE 24420; a count of 3 gives RESCAN_REQUEST_CODE 24419. The
            // same code goes to the reader as an extra and is used as the request code.
            val requestCode = if ((viewModel.friendsCountLiveData.value ?: 0) > 0) RESCAN_REQUEST_CODE else SCAN_REQUEST_CODE
            startActivityForResult(
                Intent(requireContext(), QrReaderActivity::class.java).putExtra("extra_qr_request_code", requestCode),
                requestCode
            )
        }
        gamification_timer_button.setOnClickListener {
            // The countdown screen gets the same component, because it reads "end_date" from that
            // component's additional info.
            navigateFromFragment(
                ComponentDirections(R.id.action_gamificationFragment_to_gamificationTimerFragment,
                    ComponentIntents.componentArguments(component, null))
            )
        }
        observe(viewModel.friendsCountLiveData, viewLifecycleOwner) {
            gamification_friends_count_text_view.text = getString(R.string.gamification_friends_count, it)
        }
        // Uses the view model's GamificationState, so each state leads to exactly one reaction in
        // updateState.
        observe(viewModel.stateLiveData, viewLifecycleOwner, ::updateState)
    }

    /** The QR reader's scanned text ("RQ_result"). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another request code, or with a result other than RESULT_OK such as a
        // cancelled reader, are dropped. A missing intent or extra reaches the view model as null,
        // which it treats as an invalid code.
        if ((requestCode == SCAN_REQUEST_CODE || requestCode == RESCAN_REQUEST_CODE) && resultCode == Activity.RESULT_OK) {
            viewModel.onCodeScanned(data?.getStringExtra("RQ_result"))
        }
    }

    private fun updateState(state: GamificationState) {
        // The count carried by GamificationFriendAdded is not passed on; the friend dialog reads
        // the count again from storage through its own view model.
        when (state) {
            is GamificationFriendAdded -> navigateFromFragment(
                ComponentDirections(R.id.action_gamificationFragment_to_gamificationFriendDialogFragment,
                    ComponentIntents.componentArguments(component, null))
            )
            GamificationFriendAlreadyAdded ->
                showFragmentSnackbar(getString(R.string.gamification_friend_already_added), R.color.snackbar_grey_background_color)
            GamificationInvalidCode ->
                showFragmentSnackbar(getString(R.string.gamification_invalid_code), R.color.snackbar_red_background_color)
        }
    }

    companion object {
        const val SCAN_REQUEST_CODE = 24420
        const val RESCAN_REQUEST_CODE = 24419
    }
}
