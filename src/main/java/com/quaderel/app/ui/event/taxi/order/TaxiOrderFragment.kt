/*
 * Builds a new taxi order. The typed address, the spinner and the map markers all feed their
 * selections into TaxiOrderViewModel. The view model publishes the destinations, a view state
 * naming any selected destination, and an order whose non-null value enables the Next button. The
 * map is set up once the destinations arrive, because its markers come from that list. Next passes
 * the order and the chosen destination's name to the summary screen.
 */
package com.quaderel.app.ui.event.taxi.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryFragment
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel
import com.quaderel.instytutwolnosci.R
import kotlinx.android.synthetic.main.fragment_taxi_order.*
import livedata.observe
import loading.LoadingObserver
import navigation.ComponentDirections
import taxiorder.DestinationSelectedState
import taxiorder.NoSelectionState
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * A new taxi order (argument "component"): the start point is the map's centre (and the address
 * typed for it), the destination a marker on the map or an entry of the picker; then the summary.
 */
class TaxiOrderFragment : Fragment() {

    /**
     * Set by injectFragment in onAttach before the lazy viewModel is used.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(TaxiOrderViewModel::class.java) }

    /**
     * The latest destination list; spinner positions index into it, and a null entry is shown as
     * the "choose destination" prompt.
     */
    private var _destinations: List<TaxiDestinationDomainModel?> = emptyList()

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids must be set before loadDestinations runs in onViewCreated.
        viewModel.setTaxiParameters(component.eventId, component.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_taxi_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(component.title)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // Every edit of the address is passed on, an empty field as an empty string.
        taxi_order_address_edit_text.doAfterTextChanged { viewModel.setStartAddress(it?.toString().orEmpty()) }
        taxi_order_destination_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull turns a position outside the list into a null destination.
                viewModel.setDestination(_destinations.getOrNull(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        taxi_order_next_button.setOnClickListener {
            // Taps while no order exists do nothing.
            val order = viewModel.orderLiveData.value ?: return@setOnClickListener
            // The name is looked up by the order's destination id; none found gives a null name.
            val destination = _destinations.firstOrNull { it?.id == order.destinationId }
            navigateFromFragment(
                ComponentDirections(R.id.action_taxiOrderFragment_to_taxiOrderSummaryFragment, Bundle().apply {
                    putSerializable(TaxiOrderSummaryFragment.ORDER, order)
                    putString(TaxiOrderSummaryFragment.DESTINATION_NAME, destination?.name)
                })
            )
        }
        // Each new list replaces the spinner's entries and asks for the map again.
        observe(viewModel.taxiDestinationsLiveData, viewLifecycleOwner) { destinations ->
            _destinations = destinations
            taxi_order_destination_spinner.adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_dropdown_item,
                destinations.map { it?.name ?: getString(R.string.taxi_choose_destination) }
            )
            (childFragmentManager.findFragmentById(R.id.taxi_order_map_fragment) as? SupportMapFragment)?.getMapAsync(::setupMap)
        }
        observe(viewModel.viewLiveData, viewLifecycleOwner) { state ->
            // A destination picked on the map shows in the field too.
            val position = _destinations.indexOf((state as? DestinationSelectedState)?.destination).coerceAtLeast(0)
            // Only a different position is set, so a selection the spinner already shows is not
            // applied again.
            if (position != taxi_order_destination_spinner.selectedItemPosition) taxi_order_destination_spinner.setSelection(position)
        }
        // Next stays disabled while no order is formed.
        observe(viewModel.orderLiveData, viewLifecycleOwner) { taxi_order_next_button.isEnabled = it != null }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        viewModel.loadDestinations()
    }

    /** The destinations as markers; a marker picks its destination, a move of the map by the user drops the start point. */
    private fun setupMap(map: GoogleMap) {
        // Null prompt entries get no marker; each marker's tag holds its destination for the click
        // handler.
        _destinations.filterNotNull().forEach { destination ->
            map.addMarker(MarkerOptions().position(LatLng(destination.latitude, destination.longitude)).title(destination.name))
                ?.tag = destination
        }
        map.setOnMarkerClickListener { marker ->
            viewModel.onMarkerSelection(marker.tag as? TaxiDestinationDomainModel)
            // Returning false keeps the map's default marker behaviour.
            false
        }
        map.setOnMapClickListener {
            // A tap on the map clears the destination, but only while one is selected.
            if (viewModel.viewLiveData.value != NoSelectionState.instance) viewModel.onMarkerSelection(null)
        }
        // Only moves started by a user gesture drop the start point; moves made by code keep it.
        map.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) viewModel.deselectStartPoint()
        }
        // After any move ends, the map's centre becomes the start point.
        map.setOnCameraIdleListener {
            val center = map.cameraPosition.target
            viewModel.setStartPoint(center.latitude, center.longitude)
        }
    }

    companion object {
        /** Read by DialogClickListener to load the class; no meaning of its own. */
        @JvmField
        val stable = 0
    }
}
