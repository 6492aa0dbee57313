/*
 * Holds the taxi orders of one component and reports cancellations. setTaxiParameters must run
 * first, because both ids default to 0. loadOrders replaces the whole list behind a loading
 * overlay. cancelTaxi sends the cancellation with the current time and swaps the returned order
 * into the current list by id. A cancel refused for being past the window becomes a TaxiState;
 * every other failure goes to networkLiveData.
 */
package com.quaderel.app.ui.event.taxi

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import preferences.TaxiPreferencesRepository
import taxi.GetTaxiServicesUseCase
import taxi.TaxiCancelTimeOverException
import taxi.TaxiRepository
import taxistate.TaxiCancelTimeOverState
import taxistate.TaxiOrderCanceledState
import taxistate.TaxiState

/**
 * Backs the user's taxi orders (TaxiFragment): the list, and an order canceled within the
 * component's cancel time. The arguments come in the order FeatureViewModelFactory case 7 passes them.
 */
class TaxiViewModel(
    context: Context,
    private val _taxiRepository: TaxiRepository,
    private val _getTaxiServicesUseCase: GetTaxiServicesUseCase,
    private val _taxiPreferencesRepository: TaxiPreferencesRepository,
) : ViewModel() {

    /**
     * Typed List<*>, so cancelTaxi casts each element to TaxiOrderDomainModel.
     */
    val ordersLiveData = MutableLiveData<List<*>>()
    /**
     * A plain MutableLiveData, so a new observer receives the latest state again.
     */
    val stateLiveData = MutableLiveData<TaxiState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /**
     * 0 until setTaxiParameters; loads and cancels use these values as they stand.
     */
    private var _eventId = 0
    private var _componentId = 0
    private val _compositeDisposable = CompositeDisposable()

    fun setTaxiParameters(eventId: Int, componentId: Int) {
        _eventId = eventId
        _componentId = componentId
    }

    fun loadOrders() {
        // The overlay shows on every load, and both outcomes hide it again.
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _getTaxiServicesUseCase.execute(_eventId, _componentId).subscribe(
                {
                    loadingScreenLiveData.postValue(false)
                    ordersLiveData.postValue(it)
                },
                {
                    loadingScreenLiveData.postValue(false)
                    // ALL mode, since on a failed load no stored list is shown in its place.
                    networkLiveData.postError(it, NetworkObserverMode.ALL)
                }
            )
        )
    }

    /** Cancels an order (cancelTime: the component's minutes after booking); the list shows it canceled. */
    fun cancelTaxi(order: TaxiOrderDomainModel, cancelTime: Int) {
        // The current time goes with the order and cancelTime, so the repository can check the
        // window.
        _compositeDisposable.add(
            _taxiRepository.cancelOrder(_eventId, _componentId, order, cancelTime, System.currentTimeMillis()).subscribe(
                { canceled ->
                    val orders = ordersLiveData.value.orEmpty().toMutableList()
                    // Finds the canceled order by id. If it is no longer in the list, index is -1
                    // and the list is posted unchanged, but the canceled state still shows.
                    val index = orders.indexOfFirst { (it as TaxiOrderDomainModel).id == canceled.id }
                    if (index >= 0) orders[index] = canceled
                    ordersLiveData.postValue(orders)
                    stateLiveData.postValue(TaxiOrderCanceledState)
                },
                {
                    // Running past the window is shown as its own state rather than as a network
                    // error.
                    if (it is TaxiCancelTimeOverException) {
                        stateLiveData.postValue(TaxiCancelTimeOverState)
                    } else {
                        networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                    }
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
