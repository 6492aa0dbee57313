package com.quaderel.app.ui.event.pelravan

import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData

/**
 * Runs a request of the business-matching view models: [loadingLiveData] holds true while it runs,
 * a failure goes to [networkLiveData], the value to [onSuccess]; the request is dropped with the
 * composite.
 */
fun <T : Any> CompositeDisposable.request(
    single: Single<T>,
    networkLiveData: EventLiveData<NetworkUIModel>,
    loadingLiveData: EventLiveData<Boolean>,
    onSuccess: (T) -> Unit
) {
    val observer = object : NetworkObserver(networkLiveData, loadingLiveData) {
        @Suppress("UNCHECKED_CAST")
        override fun doOnSuccess(response: Any) = onSuccess(response as T)
    }
    single.subscribe(observer)
    add(observer)
}
