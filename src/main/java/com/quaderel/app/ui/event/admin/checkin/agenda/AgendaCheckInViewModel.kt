/*
 * Holds the state of the sessions' check-in: the event's agenda components, the chosen component
 * and its sessions, plus one-shot error and loading events. setup subscribes once to the
 * components stream and picks the first component. selectComponent swaps the sessions subscription
 * and asks whether the component's data is already stored, and loadSessions then refreshes that
 * data from the server, showing the loading screen only when nothing is stored. Every subscription
 * goes into one CompositeDisposable, which onCleared clears.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda

import agendasession.AgendaSessionDomainModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.agenda.generalschedule.usecase.GetGeneralScheduleUseCase
import com.quaderel.domain.agenda.generalschedule.usecase.LoadAgendaSessionsUseCase
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import observer.EventLiveData
import repository.StorageRepository
import storage.StorageRepositoryImpl
import yi.LoadAgendaComponentsRequest
import yi.LoadAgendaSessionsRequest
import yi.ObserveAgendaSessionsRequest

/**
 * The sessions' check-in (AgendaCheckInFragment): the event's agenda components and the sessions
 * of the chosen one, whose tickets are checked in on AgendaCheckInTicketsFragment.
 */
class AgendaCheckInViewModel(
    private val _storageRepository: StorageRepository,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _observeAgendaComponentsUseCase: ObserveAgendaComponentsUseCase,
    private val _getGeneralScheduleUseCase: GetGeneralScheduleUseCase,
    private val _loadAgendaSessionsUseCase: LoadAgendaSessionsUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * The current component's sessions stream, kept apart so the next selection can drop it.
     */
    private var sessionsDisposable: Disposable? = null

    val agendaComponentsLiveData = MutableLiveData<List<ComponentDomainModel>>()
    val selectedComponentLiveData = MutableLiveData<ComponentDomainModel>()
    val sessionsLiveData = MutableLiveData<List<AgendaSessionDomainModel>>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /**
     * This is read from storage on every access. The cast expects the StorageRepositoryImpl
     * implementation, and a null current event id throws here.
     */
    val eventId: Int
        get() = (_storageRepository as StorageRepositoryImpl).getCurrentEventId()!!

    /** Shows the event's agenda components; the first is chosen once they are known. */
    fun setup() {
        // A second call, for example after the view is recreated, finds the components already set
        // and subscribes no second time.
        if (agendaComponentsLiveData.value != null) return
        // The first component is selected before the list is published, so the tabs built from the
        // list already mark it as selected. An empty list selects nothing.
        compositeDisposable.add(
            _observeAgendaComponentsUseCase.execute(LoadAgendaComponentsRequest(eventId)).subscribe({ components ->
                if (selectedComponentLiveData.value == null) components.firstOrNull()?.let { selectComponent(it) }
                agendaComponentsLiveData.value = components
            }, { networkLiveData.postError(it) })
        )
    }

    /**
     * Chooses the component: its stored sessions (in start order) are shown, again on every
     * change, and loaded from the server (with the loading screen when none are stored yet).
     */
    fun selectComponent(component: ComponentDomainModel) {
        // Choosing the same component again, as a tab rebuild may do, starts no new subscriptions.
        if (selectedComponentLiveData.value?.id == component.id) return
        selectedComponentLiveData.value = component
        // CompositeDisposable.remove also disposes the old stream, so the previous component's
        // sessions stop arriving before the new stream starts.
        sessionsDisposable?.let { compositeDisposable.remove(it) }
        sessionsDisposable = _getGeneralScheduleUseCase.execute(ObserveAgendaSessionsRequest(component.id))
            .subscribe({ sessions -> sessionsLiveData.value = sessions.sortedBy { it.startTime } },
                { networkLiveData.postError(it) })
        compositeDisposable.add(sessionsDisposable!!)
        // If the check itself fails, the component is treated as not loaded, so the server load
        // runs with the loading screen.
        compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.invoke(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe({ isLoaded -> loadSessions(component, !isLoaded) }, { loadSessions(component, true) })
        )
    }

    private fun loadSessions(component: ComponentDomainModel, showLoading: Boolean) {
        if (showLoading) loadingScreenLiveData.value = true
        compositeDisposable.add(
            _loadAgendaSessionsUseCase.execute(LoadAgendaSessionsRequest(component.id)).subscribe({
                if (showLoading) loadingScreenLiveData.value = false
            }, {
                if (showLoading) loadingScreenLiveData.value = false
                // The error mode follows showLoading: ALL when nothing was stored, WITHOUT_OFFLINE
                // when stored sessions are already on screen.
                networkLiveData.postError(it, if (showLoading) NetworkObserverMode.ALL else NetworkObserverMode.WITHOUT_OFFLINE)
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
