/*
 * Loads a component's partners from the server into storage, and exposes the stored categories and
 * partners as LiveData. loadPartners first checks whether the component's data is already stored.
 * If it is, the refresh runs without the loading screen and reports errors in WITHOUT_OFFLINE
 * mode. If it is not, a NetworkObserver drives both the loading screen and the error reporting.
 * observePartners does not depend on the load: each category emission republishes the categories
 * and restarts the partner query, so the partners shown follow the latest categories.
 */
package com.quaderel.app.ui.event.partners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import observer.EventLiveData
import partners.GetPartnersUseCase
import partners.PartnerDomainModel
import partners.PartnersCategoryDomainModel
import storage.PartnersDataSource

/**
 * The partners screen: the component's categories and partners as stored, refreshed from the
 * server. A first load shows the loading screen; a refresh of stored partners runs silently.
 */
class PartnersViewModel(
    private val _getPartnersUseCase: GetPartnersUseCase,
    private val _partnersRepository: PartnersDataSource,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    /**
     * This holds only the current partners subscription, and setting a new one disposes the
     * previous one. It is also added to the composite, so onCleared disposes it too.
     */
    private val _partnersDisposable = SerialDisposable().also { _compositeDisposable.add(it) }

    val categoriesLiveData = MutableLiveData<List<PartnersCategoryDomainModel>>()
    val partnersLiveData = MutableLiveData<List<PartnerDomainModel>>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    fun loadPartners(component: ComponentDomainModel) {
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase(CheckIfComponentDataIsLoadedDomainBody(component)).onErrorReturnItem(false).subscribe({ isLoaded ->
                if (isLoaded) {
                    _compositeDisposable.add(
                        _getPartnersUseCase.loadPartners(component.id).subscribe({}, {
                            networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                        })
                    )
                } else {
                    // With no stored data, the observer receives loadingScreenLiveData, so this
                    // first load shows the loading screen.
                    _compositeDisposable.add(
                        _getPartnersUseCase.loadPartners(component.id)
                            .subscribeWith(object : NetworkObserver(networkLiveData, loadingScreenLiveData) {})
                    )
                }
            }, {})
        )
    }

    /** The component's categories, and with each change its partners. */
    fun observePartners(component: ComponentDomainModel) {
        _compositeDisposable.add(
            _getPartnersUseCase.observeCategories(component.id).subscribe({ categories ->
                categoriesLiveData.postValue(categories)
                // The partners are queried again on every category change. Setting the serial
                // disposable stops the previous partner query, so an older query cannot keep
                // posting alongside the new one.
                _partnersDisposable.set(
                    _getPartnersUseCase.getPartners(component).subscribe({ partnersLiveData.postValue(it) }, {})
                )
            }, { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription, including the serial one, and the composite stays
        // usable afterward.
        _compositeDisposable.clear()
    }
}
