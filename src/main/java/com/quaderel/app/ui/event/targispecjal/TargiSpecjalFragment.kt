/*
 * Shows the trade-fair leaderboard. onCreate passes the "component" argument to
 * TargiSpecjalViewModel, which also starts loading the signed-in user. onViewCreated wires the
 * loading overlay, the leaderboard adapter, refresh triggers, the rules popup and the observers of
 * the view model's live data. It starts a first load only while no list is held yet. Refreshes
 * report their outcome through refreshLiveData, which stops the swipe spinner and on success shows
 * a green snackbar. The adapter below renders each group row and sets the user's own group in
 * bold.
 */
package com.quaderel.app.ui.event.targispecjal

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.money.LeaderBoardRowViewHolder
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.collapseFragmentBottomSheet
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentPermanentOfflineSnackbar
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.event.naszsklep.NaszSklepUIModel
import com.quaderel.app.ui.event.naszsklep.RefreshFailedEvent
import com.quaderel.app.ui.event.naszsklep.RefreshSucceededEvent
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import kotlinx.android.synthetic.main.fragment_targi_specjal.*
import leaderboard.LeaderBoardEntryDomainModel
import livedata.observe
import loading.LoadingObserver
import navigation.ComponentDirections
import navigation.ComponentIntents
import ui.loading.ProgressOverlay
import javax.inject.Inject

/** The trade-fair leaderboard: the groups by place and the signed-in user's group (argument "component"). */
class TargiSpecjalFragment : Fragment() {

    /**
     * Set by injectFragment in onAttach; the lazy viewModel and mainViewModel read it, so neither
     * may be touched before attachment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read once from the arguments; the cast throws if "component" is missing or of another type.
     */
    private val component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    /**
     * Scoped to this fragment, so the loaded list survives a recreated view.
     */
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(TargiSpecjalViewModel::class.java) }

    /**
     * Scoped to the activity and shared with other screens; here it only supplies the event
     * colours for the rows.
     */
    private val mainViewModel by lazy { ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java) }

    private lateinit var _adapter: TargiSpecjalLeaderBoardAdapter

    override fun onAttach(context: Context) {
        // Injection comes first so the factory is ready once the fragment is attached.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede any loadLeaderBoard call, because the view model's component is lateinit
        // and the load reads its ids.
        viewModel.setTargiSpecjalParameters(component)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_targi_specjal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(component.title)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // A new adapter for each view, since the RecyclerView belongs to the view.
        _adapter = TargiSpecjalLeaderBoardAdapter(mainViewModel.eventColors)
        targi_specjal_recycler_view.adapter = _adapter
        // User-started loads pass true: no loading overlay, but the spinner stops and the outcome
        // is reported.
        targi_specjal_swipe_refresh_layout.setOnRefreshListener { viewModel.loadLeaderBoard(true) }
        targi_specjal_empty_placeholder.setOnClickListener { viewModel.loadLeaderBoard(true) }
        targi_specjal_rules_button.setOnClickListener {
            navigateFromFragment(
                ComponentDirections(R.id.action_targiSpecjalFragment_to_targiSpecjalOnBoardingDialogFragment,
                    ComponentIntents.componentArguments(component, null))
            )
        }
        // An empty list shows the placeholder, which doubles as a retry button.
        observe(viewModel.leaderBoardLiveData, viewLifecycleOwner) { groups ->
            _adapter.submitList(groups)
            if (groups.isEmpty()) targi_specjal_empty_placeholder.show() else targi_specjal_empty_placeholder.hide()
        }
        observe(viewModel.myGroupLiveData, viewLifecycleOwner) {
            // Without a group, the fixed "no group" text shows and the place line is cleared.
            targi_specjal_my_group_text_view.text = it?.groupName ?: getString(R.string.targi_specjal_no_group)
            // The amount has two decimals in the device locale, for example 12.5 becomes "12.50"
            // or "12,50".
            targi_specjal_my_place_text_view.text = it?.let { group -> getString(R.string.targi_specjal_my_place, group.place, String.format("%.2f", group.amount)) }
        }
        observe(viewModel.userLiveData, viewLifecycleOwner) {
            targi_specjal_user_text_view.text = getString(R.string.targi_specjal_user, it.firstName, it.lastName)
        }
        observe(viewModel.refreshLiveData, viewLifecycleOwner, ::updateState)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Going offline shows a lasting snackbar; coming back collapses the bottom sheet.
        observe(viewModel.connectionLiveData, viewLifecycleOwner) { online ->
            if (online) collapseFragmentBottomSheet() else showFragmentPermanentOfflineSnackbar()
        }
        // After a recreated view the retained view model already has the list, so only the first
        // view loads. If the first load failed the value is still null, and the next view tries
        // again.
        if (viewModel.leaderBoardLiveData.value == null) viewModel.loadLeaderBoard(false)
    }

    private fun updateState(state: NaszSklepUIModel) {
        // Both outcomes end the swipe spinner; only success adds the green snackbar.
        if (state is RefreshSucceededEvent || state is RefreshFailedEvent) targi_specjal_swipe_refresh_layout.isRefreshing = false
        if (state is RefreshSucceededEvent) {
            showFragmentSnackbar(getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
        }
    }
}

/** The trade fair's groups: place, group and company, total; the user's group in bold. */
class TargiSpecjalLeaderBoardAdapter(private val eventColors: EventColorsDomainModel?) :
    ListAdapter<LeaderBoardEntryDomainModel, LeaderBoardRowViewHolder>(
        object : DiffUtil.ItemCallback<LeaderBoardEntryDomainModel>() {
            /**
             * Rows are matched by group name, so a group that changes place moves instead of being
             * redrawn.
             */
            override fun areItemsTheSame(old: LeaderBoardEntryDomainModel, new: LeaderBoardEntryDomainModel) = old.groupName == new.groupName
            override fun areContentsTheSame(old: LeaderBoardEntryDomainModel, new: LeaderBoardEntryDomainModel) = old == new
        }
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LeaderBoardRowViewHolder.create(parent)

    override fun onBindViewHolder(holder: LeaderBoardRowViewHolder, position: Int) {
        val entry = getItem(position)
        // The name column reads "Group (Company)", and the total is shown with two decimals.
        holder.bind(entry.place, "${entry.groupName} (${entry.company})", String.format("%.2f", entry.amount), eventColors)
        // The typeface is set both ways, because a recycled holder may still be bold from an
        // earlier row.
        holder.nameTextView.setTypeface(null, if (entry.isMine) Typeface.BOLD else Typeface.NORMAL)
    }
}
