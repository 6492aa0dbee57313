/*
 * Holds every subscription in one CompositeDisposable that onCleared clears. loadJalveTec first
 * asks whether the component's data is already stored and then fetches from the server, reporting
 * the fetch in one of two ways. observeCategories streams the stored categories into
 * categoriesLiveData, and refresh fetches again with refreshingLiveData as its indicator.
 */
package com.quaderel.app.ui.event.jalvetec

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.jalvetec.model.JalveTecCategoryDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.disposables.CompositeDisposable
import jalvetec.GetJalveTecCategoriesUseCase
import jalvetec.GetJalveTecUseCase
import observer.EventLiveData

/**
 * The audio-visual gallery screen: the component's categories as stored, refreshed from the server
 * (the loading screen only for a first load; a pull to refresh shows its own indicator).
 */
class JalveTecViewModel(
    private val _getJalveTecUseCase: GetJalveTecUseCase,
    private val _getJalveTecCategoriesUseCase: GetJalveTecCategoriesUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    /**
     * One container, so subscriptions added later, even from inside callbacks, are stopped
     * together.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * MutableLiveData keeps its last value and gives it to an observer that starts later, such as
     * a rebuilt view.
     */
    val categoriesLiveData = MutableLiveData<List<JalveTecCategoryDomainModel>>()
    val refreshingLiveData = MutableLiveData<Boolean>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    fun loadJalveTec(component: ComponentDomainModel) {
        // A failing check turns into false, so it takes the not-loaded path.
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase(CheckIfComponentDataIsLoadedDomainBody(component)).onErrorReturnItem(false).subscribe({ isLoaded ->
                val load = _getJalveTecUseCase.execute(component.eventId, component.id)
                if (isLoaded) {
                    // Data is already stored: the fetch runs with no loading screen, its success
                    // is ignored, and only a failure is posted, in WITHOUT_OFFLINE mode.
                    _compositeDisposable.add(load.subscribe({}, { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }))
                } else {
                    // Nothing is stored yet: the fetch reports to NetworkObserver together with
                    // loadingScreenLiveData.
                    _compositeDisposable.add(load.subscribeWith(object : NetworkObserver(networkLiveData, loadingScreenLiveData) {}))
                }
            }, {})
        )
    }

    /** A pull to refresh: the categories again from the server. */
    fun refresh(component: ComponentDomainModel) {
        // The same fetch as the first load, but its progress drives refreshingLiveData, which the
        // fragment binds to the swipe indicator.
        _compositeDisposable.add(
            _getJalveTecUseCase.execute(component.eventId, component.id)
                .subscribeWith(object : NetworkObserver(networkLiveData, refreshingLiveData) {})
        )
    }

    fun observeCategories(componentId: Int) {
        // postValue accepts values from any thread.
        _compositeDisposable.add(
            _getJalveTecCategoriesUseCase.execute(componentId).subscribe({ categoriesLiveData.postValue(it) }, { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops every subscription added so far once the view model is discarded.
        _compositeDisposable.clear()
    }
}
