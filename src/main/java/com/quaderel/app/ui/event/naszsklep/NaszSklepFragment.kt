/*
 * Shows the current user's sales progress toward a component's amount and sales targets, next to a
 * leaderboard list. The fragment-scoped view model is created lazily on its first access in
 * onCreate, which also registers every LiveData observer. onActivityCreated then styles views with
 * event colors from the activity-scoped MainViewModel, wires the refresh, retry and navigation
 * clicks, and creates the list adapter. After that, leaderboard and current-user emissions switch
 * views on or off, and connection and state events trigger reloads, snackbars or navigation.
 */
package com.quaderel.app.ui.event.naszsklep

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.quaderel.app.extension.collapseFragmentBottomSheet
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentPermanentOfflineSnackbar
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import directions.NaszSklepFragmentDirections
import app.util.injectFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlinx.android.synthetic.main.fragment_nasz_sklep.*
import app.money.LeaderBoardAdapter
import loading.LoadingObserver
import ui.loading.ProgressOverlay
import tracking.ViewTagTracker
import livedata.observe
import analytics.AnalyticsExtensions.logViewTag
import app.viewmodel.ViewModelFactory
import extensions.hide
import extensions.show

class NaszSklepFragment : Fragment() {

    private val navArgs: NaszSklepArgs by navArgs()
    /**
     * Maps the navigation info once; livioComponentInfo then casts the result, so the info must
     * map to the Livio variant or every later read throws ClassCastException.
     */
    private val componentInfo by lazy { ComponentInfoModelMapper.getLivioComponentInfo(navArgs.info) }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Activity-scoped, so it is shared with the host activity; activity!! throws if this is first
     * read while the fragment is detached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(MainViewModel::class.java)
    }

    /**
     * Because this is lazy, the observers below are registered only once per fragment instance, on
     * first access, with the fragment itself as owner.
     */
    private val naszSklepViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(NaszSklepViewModel::class.java)
            .apply {
                stateLiveData.observe(this@NaszSklepFragment) { updateFragmentState(it) }
                refreshLiveData.observe(this@NaszSklepFragment) { updateFragmentState(it) }
                networkLiveData.observe(this@NaszSklepFragment) { showFragmentError(it) }
                // Writes to the adapter, which is only created in onActivityCreated, so the first
                // emission must come after that point.
                leaderBoardLiveData.observe(this@NaszSklepFragment) {
                    _leaderBoardRecyclerAdapter.submitList(it)

                    nasz_sklep_no_data_text_view.hide()
                    // With no entries the "transactions left" text shows the full salesTarget as
                    // if nothing were sold (salesTarget 10 shows 10), and the empty placeholder
                    // replaces the list.
                    if (it.isNullOrEmpty()) {
                        nasz_sklep_places_left_text_view.text =
                            String.format(
                                getString(R.string.nasz_sklep_transactions_left),
                                livioComponentInfo.salesTarget
                            )
                        nasz_sklep_places_left_text_view.show()

                        nasz_sklep_remaining_value_text_view.show()
                        nasz_sklep_remaining_text_view.show()
                        nasz_sklep_target_value_text_view.show()
                        nasz_sklep_target_text_view.show()
                        nasz_sklep_score_text_view.show()
                        nasz_sklep_my_score_text_view.show()

                        nasz_sklep_recycler_view.hide()
                        nasz_sklep_empty_placeholder.show()
                        nasz_sklep_company_name_text_view.hide()
                    } else {
                        nasz_sklep_target_text_view.show()

                        nasz_sklep_recycler_view.show()
                        nasz_sklep_empty_placeholder.hide()
                        nasz_sklep_company_name_text_view.show()
                    }
                }
                // A null result is ignored, so the views keep the target-based values set in
                // onActivityCreated.
                currentUserResultLiveData.observe(this@NaszSklepFragment) {
                    it?.let {
                        val targetAmount = livioComponentInfo.amountTarget
                        val amount = it.amount
                        // Clamped at zero so overshooting never shows a negative amount: target
                        // 5000.0 and amount 3200.5 give 1799.5, while amount 6000.0 gives 0.0.
                        val remaining = max(targetAmount - amount, 0.0)

                        nasz_sklep_remaining_value_text_view.text =
                            formatAmount(remaining)
                        // This view gets the user's achieved amount, not the target; the target
                        // itself goes into the score view in onActivityCreated.
                        nasz_sklep_target_value_text_view.text = formatAmount(amount)

                        nasz_sklep_company_name_text_view.show()
                        nasz_sklep_company_name_text_view.text = it.companyName

                        nasz_sklep_places_left_text_view.text = String.format(
                            getString(R.string.nasz_sklep_transactions_left),
                            max(livioComponentInfo.salesTarget - it.sold, 0)
                        )
                        nasz_sklep_places_left_text_view.show()

                        // Success needs both goals met: amount 5000 of 5000 with 9 of 10 sales
                        // still takes the else branch.
                        if (remaining <= 0.0 && it.sold >= livioComponentInfo.salesTarget) {
                            nasz_sklep_success_text_view.show()
                            nasz_sklep_my_score_text_view.hide()
                            nasz_sklep_score_text_view.hide()
                            nasz_sklep_remaining_text_view.hide()
                            nasz_sklep_remaining_value_text_view.hide()
                            nasz_sklep_places_left_text_view.hide()
                            nasz_sklep_target_text_view.show()
                            nasz_sklep_target_value_text_view.show()
                            // Tints the points container green to mark the completed state.
                            nasz_sklep_my_points_container_constraint_layout.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.snackbar_green_background_color
                                    )
                                )
                        } else {
                            nasz_sklep_remaining_value_text_view.show()
                            nasz_sklep_remaining_text_view.show()
                            nasz_sklep_target_value_text_view.show()
                            nasz_sklep_target_text_view.show()
                            nasz_sklep_score_text_view.show()
                            nasz_sklep_my_score_text_view.show()
                            nasz_sklep_places_left_text_view.show()
                        }
                    }
                }
                // A null value does nothing. True collapses the bottom sheet and reloads with
                // false, while the swipe and placeholder paths pass true. False shows the
                // permanent offline snackbar.
                connectionLiveData.observe(this@NaszSklepFragment) {
                    it?.let {
                        if (it) {
                            collapseFragmentBottomSheet()
                            loadLeaderBoard(false)
                        } else {
                            showFragmentPermanentOfflineSnackbar()
                        }
                    }
                }
            }
    }

    /**
     * Shared by the state and refresh streams. A successful refresh stops the spinner and shows a
     * green snackbar, a failed one only stops the spinner, ShowComponentEvent opens that
     * component, and any other model is ignored.
     */
    private fun updateFragmentState(uiModel: NaszSklepUIModel) {
        when (uiModel) {
            is RefreshSucceededEvent -> {
                nasz_sklep_swipe_refresh_layout.isRefreshing = false
                showFragmentSnackbar(
                    getString(R.string.connection_refreshed_successfully),
                    R.color.snackbar_green_background_color
                )
            }
            else -> {
                if (uiModel is RefreshFailedEvent)
                    nasz_sklep_swipe_refresh_layout.isRefreshing = false
                else if (uiModel is ShowComponentEvent) {
                    navigateFromFragment(
                        NaszSklepFragmentDirections.actionNaszSklepFragmentToEventComponentFragments(
                            uiModel.component
                        )
                    )
                }
            }
        }
    }

    /**
     * Set in onActivityCreated; the leaderboard observer and the resubmission below depend on it.
     */
    private lateinit var _leaderBoardRecyclerAdapter: LeaderBoardAdapter
    private lateinit var _eventColors: EventColorsDomainModel

    override fun onAttach(context: Context) {
        // Injection runs before anything else, so viewModelFactory is set before either lazy view
        // model can be created.
        injectFragment(this)
        ViewTagTracker(
            ViewTag.LivioViewTag,
            navArgs.info.id,
            null
        ).attachTo(this)
        logViewTag(
            ViewTag.LivioViewTag,
            navArgs.info.id
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access creates the view model and registers its observers, then hands over
        // the navigation arguments.
        naszSklepViewModel.setNaszSklepParameters(navArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_nasz_sklep, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setMainToolbarTitle(navArgs.info.title)

        // Shows or hides a progress overlay on this fragment as loadingScreenLiveData changes.
        LoadingObserver(
            this,
            ProgressOverlay(this),
            naszSklepViewModel.loadingScreenLiveData
        )

        // Clips the container's children to its background outline, so they cannot draw past its
        // shape.
        nasz_sklep_my_points_container_constraint_layout.clipToOutline = true

        // The event colors must already be set on MainViewModel; null throws here, and
        // Color.parseColor throws on a string it cannot parse.
        _eventColors = mainViewModel.eventColors!!
        val primaryColor = Color.parseColor(_eventColors.mainColor)
        val secondaryColor = Color.parseColor(_eventColors.mainTextColor)

        nasz_sklep_show_treasures_button.apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(secondaryColor)
            iconTint = ColorStateList.valueOf(secondaryColor)
        }

        with(nasz_sklep_swipe_refresh_layout) {
            // A manual swipe and a tap on the empty placeholder both reload with true.
            setOnRefreshListener {
                naszSklepViewModel.loadLeaderBoard(true)
            }
        }

        with(nasz_sklep_empty_placeholder) {
            setOnClickListener {
                naszSklepViewModel.loadLeaderBoard(true)
            }
        }

        with(nasz_sklep_show_treasures_button) {
            setOnClickListener {
                navigateFromFragment(
                    NaszSklepFragmentDirections.actionNaszSklepFragmentToNaszSklepTreasuresFragment(
                        navArgs.info
                    )
                )
            }
        }

        _leaderBoardRecyclerAdapter = LeaderBoardAdapter(_eventColors)
        // The observer already received the latest value, so a recreated view would otherwise
        // start empty; the current list is pushed straight into the new adapter.
        naszSklepViewModel.leaderBoardLiveData.value?.let {
            _leaderBoardRecyclerAdapter.submitList(it)
        }

        with(nasz_sklep_recycler_view) {
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // getDrawable returns null for a missing resource, and the !! turns that into an
            // immediate crash.
            val itemDivider = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.item_space_divider_1dp
            )!!
            itemDecoration.setDrawable(itemDivider)
            addItemDecoration(itemDecoration)
            adapter = _leaderBoardRecyclerAdapter
        }

        // Until a user result arrives, both the score view and the remaining view show the full
        // target amount.
        nasz_sklep_score_text_view.text =
            formatAmount(livioComponentInfo.amountTarget)

        nasz_sklep_remaining_value_text_view.text =
            formatAmount(livioComponentInfo.amountTarget)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Groups thousands with a space, always keeps two decimals with a dot, and appends the
     * currency suffix: 1234567.891 becomes "1 234 567.89" plus the suffix. DecimalFormat rounds
     * half-even by default, so 0.125 gives "0.12". A new formatter is built on every call.
     */
    private fun formatAmount(amount: Double): String {
        val decimalFormatSymbols =
            DecimalFormatSymbols(Locale.US).apply {
                groupingSeparator = ' '
                decimalSeparator = '.'
            }
        val decimalFormat =
            DecimalFormat(
                "#,##0.00",
                decimalFormatSymbols
            )
        return "${decimalFormat.format(amount)} z\u0142"
    }

    /**
     * Casts again on every read, with no caching, and throws ClassCastException for any non-Livio
     * info.
     */
    private val livioComponentInfo
        get() = componentInfo as ComponentInfoDomainModel.Livio
}
