package com.quaderel.app.ui.event.forms

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.forms.model.FormDomainModel
import com.quaderel.domain.forms.usecase.LoadFormsUseCase
import com.quaderel.domain.forms.usecase.ObserveFormsUseCase
import component.CheckIfComponentDataIsLoadedUseCase
import connection.ConnectionLiveData
import forms.FormsRefreshFailedState
import forms.FormsRefreshedState
import forms.FormsState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import observer.EventLiveData
import repository.StorageRepository
import userprofile.ObserveLocalCurrentUserUseCase

/**
 * Backs the forms list of a forms component (FormsFragment): the forms loaded from the server into
 * Room and shown from Room, refreshed by a swipe. The arguments come in the order AppComponent's
 * FeatureFactory case 3 passes them.
 */
class FormsViewModel(
    context: Context,
    private val _storageRepository: StorageRepository,
    private val _loadFormsUseCase: LoadFormsUseCase,
    private val _observeFormsUseCase: ObserveFormsUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _observeLocalCurrentUserUseCase: ObserveLocalCurrentUserUseCase,
) : ViewModel() {

    val formsLiveData = MutableLiveData<List<FormDomainModel>>()
    val stateLiveData = MutableLiveData<FormsState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val connectionLiveData = ConnectionLiveData(context)

    private lateinit var _component: ComponentDomainModel
    private val _compositeDisposable = CompositeDisposable()
    private var _formsDisposable: Disposable? = null

    /** The forms component; its stored forms show from now on, again on every change. */
    fun setFormsParameters(component: ComponentDomainModel) {
        _component = component
        _formsDisposable?.let { _compositeDisposable.remove(it) }
        val formsDisposable = _observeFormsUseCase.execute(component.id).subscribe({ formsLiveData.postValue(it) }, { })
        _formsDisposable = formsDisposable
        _compositeDisposable.add(formsDisposable)
    }

    /** The first load: with the loading screen only when no form of the component is stored yet. */
    fun loadForms() {
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.invoke(CheckIfComponentDataIsLoadedDomainBody(_component))
                .subscribe({ isLoaded -> load(notifyState = false, fullScreen = !isLoaded) }, { load(false, true) })
        )
    }

    /** A swipe refresh: its outcome is posted as FormsRefreshedState or FormsRefreshFailedState. */
    fun refreshForms() {
        load(notifyState = true, fullScreen = false)
    }

    private fun load(notifyState: Boolean, fullScreen: Boolean) {
        if (fullScreen) loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _loadFormsUseCase.execute(_component.eventId, _component.id).subscribe(
                {
                    loadingScreenLiveData.postValue(false)
                    if (notifyState) stateLiveData.postValue(FormsRefreshedState)
                },
                {
                    loadingScreenLiveData.postValue(false)
                    if (notifyState) stateLiveData.postValue(FormsRefreshFailedState)
                    networkLiveData.postError(it, if (fullScreen) NetworkObserverMode.ALL else NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
