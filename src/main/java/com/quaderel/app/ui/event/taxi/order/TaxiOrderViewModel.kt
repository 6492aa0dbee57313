package com.quaderel.app.ui.event.taxi.order

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import taxiorder.DestinationSelectedState
import taxiorder.NoSelectionState
import taxiorder.TaxiOrderViewState
import taxi.TaxiOrderParams
import taxi.TaxiOrderUseCase
import taxi.TaxiRepository

/**
 * Backs the order screen (TaxiOrderFragment): the start point picked on the map, its address and
 * a destination chosen from the component's list. The arguments come in the order
 * app/briletia/ViewModelFactory case 6 passes them.
 */
class TaxiOrderViewModel(
    context: Context,
    private val _taxiOrderUseCase: TaxiOrderUseCase,
    private val _taxiRepository: TaxiRepository,
) : ViewModel() {

    /** The destinations with a leading null, the "no destination chosen" entry of the picker. */
    val taxiDestinationsLiveData = MutableLiveData<List<TaxiDestinationDomainModel?>>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /** The order as gathered so far, once it can go to the summary (null until then). */
    val orderLiveData = MutableLiveData<TaxiOrderParams?>()

    /** What the map shows as chosen (NoSelectionState until a destination is). */
    val viewLiveData = MutableLiveData<TaxiOrderViewState>(NoSelectionState.instance)

    private var _eventId = 0
    private var _componentId = 0
    private var _latitude: Double? = null
    private var _longitude: Double? = null
    private var _address = ""
    private var _destination: TaxiDestinationDomainModel? = null
    private val _compositeDisposable = CompositeDisposable()

    fun setTaxiParameters(eventId: Int, componentId: Int) {
        _eventId = eventId
        _componentId = componentId
    }

    fun loadDestinations() {
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _taxiRepository.getDestinations(_eventId, _componentId).subscribe(
                {
                    loadingScreenLiveData.postValue(false)
                    taxiDestinationsLiveData.postValue(listOf<TaxiDestinationDomainModel?>(null) + it)
                },
                {
                    loadingScreenLiveData.postValue(false)
                    networkLiveData.postError(it, NetworkObserverMode.ALL)
                }
            )
        )
    }

    /** The point the map stopped on. */
    fun setStartPoint(latitude: Double, longitude: Double) {
        _latitude = latitude
        _longitude = longitude
        updateOrder()
    }

    /** The start address as typed (or filled in for the map's point). */
    fun setStartAddress(address: String) {
        _address = address.trim()
        updateOrder()
    }

    /** The destination picked (null: the "no destination" entry). */
    fun setDestination(destination: TaxiDestinationDomainModel?) {
        _destination = destination
        viewLiveData.postValue(if (destination == null) NoSelectionState.instance else DestinationSelectedState(destination))
        updateOrder()
    }

    /** A destination's marker tapped on the map (null: the map tapped away from the markers). */
    fun onMarkerSelection(destination: TaxiDestinationDomainModel?) {
        setDestination(destination)
    }

    /** The map is moved by the user: its point is no longer the start until it stops again. */
    fun deselectStartPoint() {
        _latitude = null
        _longitude = null
        updateOrder()
    }

    /** The order is ready once it has a point, an address and a destination; the phone comes on the summary. */
    private fun updateOrder() {
        val latitude = _latitude
        val longitude = _longitude
        val destination = _destination
        orderLiveData.postValue(
            if (latitude == null || longitude == null || destination == null || _address.isEmpty()) null
            else TaxiOrderParams(_eventId, _componentId, _address, latitude, longitude, destination.id, "")
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
