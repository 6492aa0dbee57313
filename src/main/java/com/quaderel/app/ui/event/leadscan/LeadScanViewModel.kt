/*
 * Keeps the component's leads as a LiveData built from ObserveLeadScansUseCase's stream, while
 * loading, deleting and exporting run one-shot use cases whose success never sets the list itself.
 * Results are split over separate LiveData: loadingScreenLiveData for the full overlay,
 * loadingIndicatorLiveData for the swipe spinner, networkLiveData for errors and stateLiveData for
 * finished actions. setup must run first, since component and leadsLiveData are lateinit; it runs
 * once and asks CheckIfComponentDataIsLoadedUseCase whether the first load needs the overlay.
 * Every subscription goes into one CompositeDisposable, disposed in onCleared.
 */
package com.quaderel.app.ui.event.leadscan

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.leadscan.model.LeadScanDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import leads.DeleteLeadScanUseCase
import leads.ExportLeadScansUseCase
import leads.LoadLeadScansUseCase
import leads.ObserveLeadScansUseCase
import leadscan.LeadScanDeletedState
import leadscan.LeadScanExportedState
import leadscan.LeadScanRefreshedState
import leadscan.LeadScanState
import livedata.StateLiveData
import livedata.toLiveData
import observer.EventLiveData

/**
 * Backs the lead scan screen (LeadScanFragment): the leads of the component, loaded from the
 * server into Room and shown from there, refreshed by a swipe, deleted one by one and exported as
 * CSV. The arguments come in the order AppComponent's FeatureFactory passes them.
 */
class LeadScanViewModel(
    context: Context,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _observeLeadScansUseCase: ObserveLeadScansUseCase,
    private val _loadLeadScansUseCase: LoadLeadScansUseCase,
    private val _exportLeadScansUseCase: ExportLeadScansUseCase,
    private val _deleteLeadScanUseCase: DeleteLeadScanUseCase,
) : ViewModel() {

    val stateLiveData = StateLiveData<LeadScanState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val loadingIndicatorLiveData = StateLiveData<Boolean>()

    /**
     * Set only by setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var component: ComponentDomainModel
        private set

    /** The component's stored leads, newest first. */
    lateinit var leadsLiveData: LiveData<List<LeadScanDomainModel>>
        /**
         * The fragment reads this only after calling setup, which assigns it.
         */
        private set

    private val _compositeDisposable = CompositeDisposable()

    /** The first load: the loading screen shows only when nothing of the component is stored. */
    fun setup(component: ComponentDomainModel) {
        // The fragment calls setup on every view creation; later calls keep the first component
        // and start no new load.
        if (this::component.isInitialized) return
        this.component = component
        // LATEST keeps only the newest list when the observer falls behind the stream.
        leadsLiveData = _observeLeadScansUseCase.execute(component).toLiveData(BackpressureStrategy.LATEST)
        // Stored data found gives the spinner, nothing stored gives the overlay, and a failed
        // check also gives the overlay; notifyState is false so the first load posts no refreshed
        // state.
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.invoke(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe({ isLoaded -> load(notifyState = false, fullScreen = !isLoaded) }, { load(false, true) })
        )
    }

    /** A swipe refresh: LeadScanRefreshedState once the leads are loaded again. */
    fun refresh() {
        // A swipe never shows the overlay, since the swipe spinner is already visible.
        load(notifyState = true, fullScreen = false)
    }

    fun deleteLead(lead: LeadScanDomainModel) {
        // The overlay covers the delete request; on success only LeadScanDeletedState is posted
        // and the list is left to the observed stream.
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _deleteLeadScanUseCase.execute(component, lead.leadId).subscribe(
                {
                    loadingScreenLiveData.postValue(false)
                    stateLiveData.postValue(LeadScanDeletedState)
                },
                { error ->
                    loadingScreenLiveData.postValue(false)
                    // Deleting and exporting report errors with WITHOUT_OFFLINE; only a
                    // full-screen load uses ALL.
                    networkLiveData.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    fun exportLeads() {
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _exportLeadScansUseCase.execute(component).subscribe(
                { csv ->
                    loadingScreenLiveData.postValue(false)
                    // The CSV text travels inside the state; the fragment shares it only if its
                    // export flag is set.
                    stateLiveData.postValue(LeadScanExportedState(csv))
                },
                { error ->
                    loadingScreenLiveData.postValue(false)
                    networkLiveData.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    private fun load(notifyState: Boolean, fullScreen: Boolean) {
        // Exactly one of the two indicators is switched on, chosen by fullScreen.
        if (fullScreen) loadingScreenLiveData.postValue(true) else loadingIndicatorLiveData.postValue(true)
        _compositeDisposable.add(
            _loadLeadScansUseCase.execute(component).subscribe(
                {
                    // Both indicators are cleared whichever one was shown, so the code need not
                    // remember which.
                    loadingScreenLiveData.postValue(false)
                    loadingIndicatorLiveData.postValue(false)
                    if (notifyState) stateLiveData.postValue(LeadScanRefreshedState)
                },
                { error ->
                    loadingScreenLiveData.postValue(false)
                    loadingIndicatorLiveData.postValue(false)
                    // For example the first load with nothing stored reports with ALL, while a
                    // swipe refresh reports with WITHOUT_OFFLINE.
                    networkLiveData.postError(error, if (fullScreen) NetworkObserverMode.ALL else NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    override fun onCleared() {
        // Cancels pending requests so no callback posts to LiveData after the view model is gone.
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
