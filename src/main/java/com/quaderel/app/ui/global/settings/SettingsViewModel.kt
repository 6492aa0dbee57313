/*
 * Holds the settings screen's observable state and runs account deletion. The fragment observes
 * the three live data fields. deleteUserAccount subscribes a ViewModelResponseHandler, which
 * reports network results and loading to them, and adds it to the CompositeDisposable so onCleared
 * can stop it.
 */
package com.quaderel.app.ui.global.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth.prefs.AuthorizationLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.authorization.DeleteAccountUseCase
import io.reactivex.disposables.CompositeDisposable
import livedata.StateLiveData
import observer.EventLiveData
import com.quaderel.app.base.networkobserver.NetworkUIModel
import app.ui.callbacks.ViewModelResponseHandler
import settings.SettingsUIModel

class SettingsViewModel(
    context: Context,
    private val _deleteAccountUseCase: DeleteAccountUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val settingsLiveData = StateLiveData<SettingsUIModel>()

    val networkLiveData = EventLiveData<NetworkUIModel>()

    val loadingScreenLiveData = EventLiveData<Boolean>()

    /**
     * Built from the context passed to the constructor; the fragment reads it synchronously.
     */
    val userAuthorizationLiveData = AuthorizationLiveData(context)

    fun deleteUserAccount() {
        // Nothing runs until the subscribe call below.
        val deleteAccount = _deleteAccountUseCase.execute()
        val observer = ViewModelResponseHandler(
            this,
            networkLiveData,
            loadingScreenLiveData,
            NetworkObserverMode.ALL,
            22
        )
        deleteAccount.subscribe(observer)
        // Adding the handler itself to the CompositeDisposable is what lets onCleared dispose this
        // subscription.
        _compositeDisposable.add(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the pending subscriptions but leaves the container usable.
        _compositeDisposable.clear()

    }

}
