/*
 * Exposes the current user's coupons and the loading, network and connectivity signals to
 * UserMelroVioFragment. The coupon list comes from switchMap over the current user stream, so each
 * user emission starts a fresh observation of the stored coupons. loadUserCoupons fetches from the
 * network separately, reports progress and errors through the event LiveData fields, and sets
 * isLoaded on success. In-flight requests are disposed when the view model is cleared.
 */
package com.quaderel.app.ui.event.tickets.melrovio

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.melrovio.model.EventCouponDomainModel
import com.quaderel.domain.melrovio.usecase.ObserveUserMelroVioUseCase

import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable

import resource.Resource
import com.quaderel.domain.user.UserDomainModel

import currentuser.GetLocalCurrentUserUseCase

import connection.ConnectionLiveData

import livedata.toLiveData

import loadcoupons.LoadUserMelroVioUseCase

import livedata.StateLiveData

import observer.EventLiveData

/**
 * Backs UserMelroVioFragment: it exposes the current user's coupons and loads them on request.
 */
class UserMelroVioViewModel constructor(
    context: Context,
    private val _loadUserMelroVioUseCase: LoadUserMelroVioUseCase,
    private val _loadCurrentUser: GetLocalCurrentUserUseCase,
    private val _observeUserMelroVioUseCase: ObserveUserMelroVioUseCase
) : ViewModel() {

    /**
     * Receives network outcomes from NetworkObserver, and the fragment turns them into error
     * display.
     */
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val stateLiveData = StateLiveData<UserMelroVioUIModel>()
    /**
     * Drives the full-screen progress overlay, separate from the swipe spinner below.
     */
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val loadingIndicatorLiveData = MutableLiveData<Boolean>()
    val connectionLiveData = ConnectionLiveData(context)

    /**
     * Becomes true only after a successful load and never goes back to false; the fragment reads
     * it to avoid reloading on each reconnect.
     */
    var isLoaded = false

    private val _compositeDisposable = CompositeDisposable()

    val currentUserLiveData: LiveData<Resource<UserDomainModel>> =
        _loadCurrentUser.execute().toLiveData()

    /**
     * Event coupons of the current user, observed again whenever the current user changes.
     */
    val melroVioLiveData: LiveData<List<EventCouponDomainModel>> =
        Transformations.switchMap(currentUserLiveData) { source -> createMelroVioLiveData(this, source) }

    /**
     * load user event coupons
     */
    fun loadUserCoupons() {
        // postValue lets this be called from any thread, and the value is applied later on the
        // main thread.
        loadingIndicatorLiveData.postValue(true)

        // The request is built from the storage repository's load call and run through the use
        // case.
        val request = _loadUserMelroVioUseCase.execute(
                _loadUserMelroVioUseCase.storageRepository.loadUserMelroVio()
        )
        val observer = object : NetworkObserver(
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE
        ) {
            override fun doOnSuccess(result: Any) {
                isLoaded = true
            }
        }
        // doFinally resets the spinner whether the request succeeds, fails or is disposed.
        request.doFinally { loadingIndicatorLiveData.postValue(false) }.subscribe(observer)
        // Adding the observer ties its subscription to onCleared, which disposes it.
        _compositeDisposable.add(observer)
    }

    override fun onCleared() {
        // Disposing cancels any request still running, so no callback reaches a cleared view
        // model.
        _compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        /** The current user's coupons, observed again on each user change (melroVioLiveData; CallbackDispatcher.apply 7). */
        @JvmStatic
        fun createMelroVioLiveData(viewModel: UserMelroVioViewModel, source: Resource<*>): LiveData<List<EventCouponDomainModel>> = with(viewModel) {
            // The source resource is ignored, so any user emission simply restarts observation of
            // the coupon use case, and LATEST is passed on to the conversion.
            _observeUserMelroVioUseCase.execute().toLiveData(BackpressureStrategy.LATEST)
        }
    }
}
