/*
 * Keeps a component's exhibitors flowing to the screen and refreshes them from the server.
 * loadExhibitors first asks whether the component's data is already stored, then subscribes to the
 * same load in one of two ways. The load posts no list itself; the screen's list comes only from
 * observeExhibitors, which posts every list it emits. Every subscription, including those added
 * inside callbacks, sits in one CompositeDisposable that is cleared in onCleared.
 */
package com.quaderel.app.ui.event.exhibitors

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import exhibitors.ExhibitorsRepository
import exhibitors.GetExhibitorsUseCase
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData

/**
 * The exhibitors screen: the component's exhibitors as stored (VIP ones first), refreshed from the
 * server; a first load shows the loading screen, a refresh of stored exhibitors runs silently.
 */
class ExhibitorsViewModel(
    private val _context: Context,
    private val _exhibitorsRepository: ExhibitorsRepository,
    private val _getExhibitorsUseCase: GetExhibitorsUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val exhibitorsLiveData = MutableLiveData<List<ExhibitorDomainModel>>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /**
     * Worked: data already stored gives isLoaded true and the silent path. Data not stored, or a
     * failed check turned into false by onErrorReturnItem, gives the path through NetworkObserver.
     */
    fun loadExhibitors(component: ComponentDomainModel) {
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase(CheckIfComponentDataIsLoadedDomainBody(component)).onErrorReturnItem(false).subscribe({ isLoaded ->
                val load = _getExhibitorsUseCase.loadExhibitors(component.eventId, component.id)
                if (isLoaded) {
                    // Success needs no action because the stored list already shows; a failure is
                    // posted as an error in WITHOUT_OFFLINE mode.
                    _compositeDisposable.add(load.subscribe({}, { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }))
                } else {
                    _compositeDisposable.add(load.subscribeWith(object : NetworkObserver(networkLiveData, loadingScreenLiveData) {}))
                }
            }, {})
        )
    }

    fun observeExhibitors(componentId: Int) {
        _compositeDisposable.add(
            _getExhibitorsUseCase.observeExhibitors(componentId).subscribe({ exhibitorsLiveData.postValue(it) }, { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
