/*
 * Lists the user's taxi orders and acts as the TaxiCallbacks that the order adapter receives.
 * onCreate passes the component's event and component ids to TaxiViewModel. onViewCreated builds
 * the adapter with the cancel window in seconds and a completion threshold, and wires the order
 * and info buttons to their destinations. It then observes orders, states and errors and reloads
 * the orders each time the view is created. State events from the view model become snackbars.
 */
package com.quaderel.app.ui.event.taxi

import android.content.Context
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
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import kotlinx.android.synthetic.main.fragment_taxi.*
import livedata.observe
import loading.LoadingObserver
import navigation.ComponentDirections
import navigation.ComponentIntents
import taxi.TaxiCallbacks
import taxi.TaxiOrderAdapter
import taxistate.TaxiCancelTimeOverState
import taxistate.TaxiOrderCanceledState
import taxistate.TaxiState
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * The user's taxi orders (argument "component"): the list with a cancel button while the
 * component's cancel time runs, a new order, and the taxi's onboarding popup.
 */
class TaxiFragment : Fragment(), TaxiCallbacks {

    /**
     * Filled by injectFragment in onAttach; the lazy viewModel and mainViewModel depend on it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The cast throws if the "component" argument is missing or of another type.
     */
    private val component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    /** The taxi info of the component (its cancel time); ViewClickListener 22 reads it on a cancel. */
    @JvmField
    val componentInfo: Lazy<ComponentInfoDomainModel> = lazy { ComponentInfoModelMapper.getTaxiComponentInfo(component) }

    /**
     * Scoped to this fragment, so the orders survive a recreated view.
     */
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(TaxiViewModel::class.java) }

    /**
     * Activity-scoped; used here only for the event colours of the rows.
     */
    private val mainViewModel by lazy { ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids must be set before loadOrders or a cancel; until then the view model holds 0 for
        // both.
        viewModel.setTaxiParameters(component.eventId, component.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_taxi, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(component.title)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // The component's cancel time is in minutes, and the adapter gets seconds: 15 becomes 900.
        // The cast throws if the info is not a Taxi one.
        val cancelSeconds = (componentInfo.value as ComponentInfoDomainModel.Taxi).cancelTime * 60
        // The adapter gets this fragment as its callbacks, the cancel window and the one-hour
        // completion threshold.
        val adapter = TaxiOrderAdapter(this, mainViewModel.eventColors, cancelSeconds, COMPLETED_AFTER_SECONDS)
        taxi_recycler_view.adapter = adapter
        taxi_order_button.setOnClickListener {
            navigateFromFragment(
                ComponentDirections(R.id.action_taxiFragment_to_taxiOrderFragment, ComponentIntents.componentArguments(component, null))
            )
        }
        taxi_info_button.setOnClickListener {
            navigateFromFragment(
                ComponentDirections(R.id.action_taxiFragment_to_taxiOnBoardingDialogFragment, ComponentIntents.componentArguments(component, null))
            )
        }
        observe(viewModel.ordersLiveData, viewLifecycleOwner) { orders ->
            adapter.submitList(orders)
            // The empty text shows only while the list has no orders.
            if (orders.isEmpty()) taxi_empty_text_view.show() else taxi_empty_text_view.hide()
        }
        observe(viewModel.stateLiveData, viewLifecycleOwner, ::updateState)
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Runs on every view creation, so returning from a new order shows it.
        viewModel.loadOrders()
    }

    private fun updateState(state: TaxiState) {
        // Any other state shows nothing.
        when (state) {
            TaxiOrderCanceledState ->
                showFragmentSnackbar(getString(R.string.taxi_order_canceled), R.color.snackbar_green_background_color)
            TaxiCancelTimeOverState ->
                showFragmentSnackbar(getString(R.string.taxi_cancel_time_over), R.color.snackbar_red_background_color)
        }
    }

    companion object {
        /** An order shows as completed an hour after it was booked. */
        const val COMPLETED_AFTER_SECONDS = 3600
    }
}
