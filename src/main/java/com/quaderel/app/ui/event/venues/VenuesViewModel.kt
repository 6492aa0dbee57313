/*
 * Loads a component's venues from the server and exposes its venue categories and the venues of
 * one category through LiveData. loadVenues first asks whether the component's data is already
 * stored. If it is, the venues refresh in the background and errors are reported without the
 * offline mode. If it is not, or the check itself fails, NetworkObserver drives the loading screen
 * and the error reporting. Every subscription, including those started inside loadVenues'
 * callback, goes into one CompositeDisposable that onCleared clears.
 */
package com.quaderel.app.ui.event.venues

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import venues.GetVenueMapUseCase
import venues.GetVenuesUseCase
import venuescategories.VenuesCategoryWithCount

/**
 * The venue categories screen: the component's categories with their venue counts, refreshed from
 * the server (the loading screen only for a first load), and the venues of a chosen category that
 * its map shows.
 */
class VenuesViewModel(
    private val _context: Context,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _getVenuesUseCase: GetVenuesUseCase,
    private val _getVenueMapUseCase: GetVenueMapUseCase
) : ViewModel() {

    /**
     * Holds every subscription of this model, the nested ones too, so onCleared can stop them all
     * at once.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Plain LiveData keeps the last category list, so a re-created view gets it again when it
     * starts observing.
     */
    val categoriesLiveData = MutableLiveData<List<VenuesCategoryWithCount>>()
    val venuesLiveData = EventLiveData<List<VenueDomainModel>>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /**
     * Each call starts a new check and load, and nothing here stops an earlier one still running;
     * all of them live until onCleared.
     */
    fun loadVenues(component: ComponentDomainModel) {
        // onErrorReturnItem(false) turns a failed check into "not loaded", so the full load with
        // its loading screen runs instead.
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase(CheckIfComponentDataIsLoadedDomainBody(component)).onErrorReturnItem(false).subscribe({ isLoaded ->
                if (isLoaded) {
                    // Data already stored: the refresh runs quietly, with no loading screen, and
                    // its result is ignored.
                    _compositeDisposable.add(
                        _getVenuesUseCase.loadVenues(component.eventId, component.id).subscribe({}, {
                            networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                        })
                    )
                } else {
                    // Nothing stored yet: NetworkObserver shows the loading screen and reports
                    // errors while this first load runs.
                    _compositeDisposable.add(
                        _getVenuesUseCase.loadVenues(component.eventId, component.id)
                            .subscribeWith(object : NetworkObserver(networkLiveData, loadingScreenLiveData) {})
                    )
                }
            }, {})
        )
    }

    /**
     * Posts each category list the stream emits; postValue accepts emissions from any thread.
     */
    fun observeCategories(componentId: Int) {
        _compositeDisposable.add(
            _getVenuesUseCase.observeCategories(componentId).subscribe({ categoriesLiveData.postValue(it) }, { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
    }

    /** The venues of the category that can go on its map. */
    fun getCategoryVenues(componentId: Int, categoryId: Int) {
        _compositeDisposable.add(
            _getVenueMapUseCase(componentId, categoryId).subscribe({ venuesLiveData.postValue(it) }, { networkLiveData.postError(it) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription, including those added from inside loadVenues' callback.
        _compositeDisposable.clear()
    }
}
