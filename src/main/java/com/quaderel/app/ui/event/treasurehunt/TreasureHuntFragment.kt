/*
 * Shows the treasure hunt's leaderboard and reacts to its view model's events. onCreate hands the
 * navigation args to TreasureHuntViewModel, which may post the onboarding state. onViewCreated
 * builds the adapter with the activity's event colors, wires the scan button, the empty
 * placeholder, swipe-to-refresh and the treasures button, and observes each live data. The first
 * load shows the loading screen; a swipe or a successful QR scan reloads in refresh mode, which
 * reports the outcome. Loaded treasures go as an ArrayList to the prizes dialog.
 */
package com.quaderel.app.ui.event.treasurehunt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.treasurehunt.ui.TreasureHuntClickListener
import app.treasurehunt.ui.TreasureHuntFragmentArgs
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.collapseFragmentBottomSheet
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentPermanentOfflineSnackbar
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.instytutwolnosci.R
import app.money.LeaderBoardRowViewHolder
import extensions.hide
import extensions.show
import kotlinx.android.synthetic.main.fragment_treasure_hunt.*
import livedata.observe
import loading.LoadingObserver
import navigation.ComponentDirections
import navigation.ComponentIntents
import treasurehunt.TreasureHuntRefreshFailed
import treasurehunt.TreasureHuntRefreshState
import treasurehunt.TreasureHuntRefreshSucceeded
import treasurehunt.TreasureHuntShowOnboarding
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * The treasure hunt: the leaderboard with the user's points and place, a scan of a treasure
 * (the QR reader, request code 24421), the treasures to find and the onboarding shown once.
 */
class TreasureHuntFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The generated navigation args; their component gives the title, the ids and the onboarding
     * arguments.
     */
    private val args by navArgs<TreasureHuntFragmentArgs>()

    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(TreasureHuntViewModel::class.java) }

    /**
     * Scoped to the activity, so it is the instance other screens share; only its eventColors is
     * read here.
     */
    private val mainViewModel by lazy { ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java) }

    /**
     * Built again in every onViewCreated, so it always belongs to the current view.
     */
    private lateinit var _adapter: TreasureHuntLeaderBoardAdapter

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called once per fragment instance, not once per view, so rebuilding the view does not
        // repeat the onboarding check.
        viewModel.setTreasureHuntParameters(args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_treasure_hunt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(args.component.title)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // eventColors may be null; the adapter passes it to each row unchanged.
        _adapter = TreasureHuntLeaderBoardAdapter(mainViewModel.eventColors)
        treasure_hunt_recycler_view.adapter = _adapter
        treasure_hunt_scan_button.setOnClickListener(TreasureHuntClickListener(this, 0))
        treasure_hunt_empty_placeholder.setOnClickListener(TreasureHuntClickListener(this, 1))
        // A swipe reload ends in a refresh state, and that state is what turns the spinner off.
        treasure_hunt_swipe_refresh_layout.setOnRefreshListener { updateView(true) }
        treasure_hunt_show_treasures_button.setOnClickListener { viewModel.loadTreasures() }

        observe(viewModel.leaderBoardLiveData, viewLifecycleOwner, ::showLeaderBoard)
        observe(viewModel.currentUserResultLiveData, viewLifecycleOwner) {
            treasure_hunt_my_points_text_view.text = getString(R.string.treasure_hunt_my_points, it.points)
            treasure_hunt_my_place_text_view.text = getString(R.string.treasure_hunt_my_place, it.place)
        }
        observe(viewModel.treasuresLiveData, viewLifecycleOwner) {
            // The ArrayList copy is needed because putSerializable takes a Serializable, and a
            // List type is not one.
            navigateFromFragment(
                ComponentDirections(R.id.action_treasureHuntFragment_to_treasureHuntPrizesDialog,
                    Bundle().apply { putSerializable(TreasureHuntPrizesArgs.TREASURES, ArrayList(it)) })
            )
        }
        observe(viewModel.refreshLiveData, viewLifecycleOwner, ::updateState)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // True collapses the fragment's bottom sheet; false shows the permanent offline snackbar.
        observe(viewModel.connectionLiveData, viewLifecycleOwner) { online ->
            if (online) collapseFragmentBottomSheet() else showFragmentPermanentOfflineSnackbar()
        }
        // The view model keeps the list when the view is rebuilt, so returning to the view does
        // not reload. Only a view with no list yet loads, and it shows the loading screen.
        if (viewModel.leaderBoardLiveData.value == null) updateView(false)
    }

    /** Loads the leaderboard again; a refresh (true) tells its outcome. */
    fun updateView(refresh: Boolean) {
        viewModel.loadLeaderBoard(refresh)
    }

    /** The QR reader found a treasure: the points changed. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a canceled scan change nothing.
        if (requestCode == QR_REQUEST_CODE && resultCode == Activity.RESULT_OK) updateView(true)
    }

    private fun showLeaderBoard(entries: List<TreasureHuntLeaderBoardEntryDomainModel>) {
        // The list is submitted even when empty, so old rows disappear behind the placeholder.
        _adapter.submitList(entries)
        if (entries.isEmpty()) {
            treasure_hunt_recycler_view.hide()
            treasure_hunt_empty_placeholder.show()
        } else {
            treasure_hunt_recycler_view.show()
            treasure_hunt_empty_placeholder.hide()
        }
    }

    private fun updateState(state: TreasureHuntRefreshState) {
        when (state) {
            TreasureHuntRefreshSucceeded -> {
                // Both outcomes stop the spinner; only success shows the green snackbar.
                treasure_hunt_swipe_refresh_layout.isRefreshing = false
                showFragmentSnackbar(getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
            }
            TreasureHuntRefreshFailed -> treasure_hunt_swipe_refresh_layout.isRefreshing = false
            // Opens the onboarding dialog with the component's arguments and null as the second
            // argument.
            TreasureHuntShowOnboarding -> navigateFromFragment(
                ComponentDirections(R.id.action_treasureHuntFragment_to_treasureHuntOnboardingDialog,
                    ComponentIntents.componentArguments(args.component, null))
            )
        }
    }

    companion object {
        /** The QR reader's request code for a treasure (TreasureHuntClickListener). */
        const val QR_REQUEST_CODE = 24421
    }
}

/** The treasure hunt's leaderboard rows: place, name, points. */
class TreasureHuntLeaderBoardAdapter(private val eventColors: EventColorsDomainModel?) :
    ListAdapter<TreasureHuntLeaderBoardEntryDomainModel, LeaderBoardRowViewHolder>(
        object : DiffUtil.ItemCallback<TreasureHuntLeaderBoardEntryDomainModel>() {
            /**
             * Rows match by user id, so a user who changes place counts as a moved row, not a new
             * one.
             */
            override fun areItemsTheSame(old: TreasureHuntLeaderBoardEntryDomainModel, new: TreasureHuntLeaderBoardEntryDomainModel) =
                old.user.id == new.user.id
            /**
             * Contents compare whole entries with equals, so any changed field rebinds the row.
             */
            override fun areContentsTheSame(old: TreasureHuntLeaderBoardEntryDomainModel, new: TreasureHuntLeaderBoardEntryDomainModel) =
                old == new
        }
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LeaderBoardRowViewHolder.create(parent)

    override fun onBindViewHolder(holder: LeaderBoardRowViewHolder, position: Int) {
        val entry = getItem(position)
        // The name is the first and last names joined by one space. Points show as their decimal
        // text, so 120 becomes "120".
        holder.bind(entry.place, "${entry.user.firstName} ${entry.user.lastName}", entry.points.toString(), eventColors)
    }
}

/** The prizes dialog's argument: the treasures (TreasureHuntTreasureDomainModel) under "treasures". */
object TreasureHuntPrizesArgs {
    /**
     * Shared key: the fragment puts the treasures under it and TreasureHuntPrizesDialog reads them
     * back.
     */
    const val TREASURES = "treasures"
}
