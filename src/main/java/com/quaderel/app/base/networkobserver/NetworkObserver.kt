package com.quaderel.app.base.networkobserver

import androidx.lifecycle.MutableLiveData
import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import observer.EventLiveData
import java.util.concurrent.atomic.AtomicReference

/**
 * The view models' request observer, for an Observable, Single, Maybe or Completable: while the
 * request runs [loadingLiveData] holds true (unless it is null), a failure is posted to
 * [networkLiveData] as [mode] allows (EventLiveData.postError), and the result goes to
 * [doOnSuccess] (Unit for a Completable), the failure to [doOnError]. It is a Disposable, so a
 * view model adds it to its composite and a request still running is dropped in onCleared; once
 * the request has ended it counts as disposed, so a view model that runs one request at a time
 * (isDisposed) can start the next.
 */
abstract class NetworkObserver @JvmOverloads constructor(
    private val networkLiveData: MutableLiveData<*>?,
    private val loadingLiveData: MutableLiveData<*>?,
    private val mode: NetworkObserverMode = NetworkObserverMode.ALL,
) : Observer<Any>, SingleObserver<Any>, MaybeObserver<Any>, CompletableObserver, Disposable {

    private val upstream = AtomicReference<Disposable>()
    private var gotValue = false

    /** The request's value (Unit when it has none). */
    open fun doOnSuccess(response: Any) {}

    /** The request's failure, after it was posted to the network live data. */
    open fun doOnError(error: Throwable) {}

    final override fun onSubscribe(d: Disposable) {
        if (DisposableHelper.setOnce(upstream, d)) setLoading(true)
    }

    final override fun onNext(t: Any) {
        gotValue = true
        setLoading(false)
        doOnSuccess(t)
    }

    final override fun onSuccess(t: Any) {
        upstream.lazySet(DisposableHelper.DISPOSED)
        onNext(t)
    }

    final override fun onComplete() {
        upstream.lazySet(DisposableHelper.DISPOSED)
        if (!gotValue) onNext(Unit)
    }

    final override fun onError(e: Throwable) {
        upstream.lazySet(DisposableHelper.DISPOSED)
        setLoading(false)
        (networkLiveData as? EventLiveData<*>)?.postError(e, mode)
        doOnError(e)
    }

    final override fun dispose() {
        DisposableHelper.dispose(upstream)
    }

    final override fun isDisposed(): Boolean = upstream.get() === DisposableHelper.DISPOSED

    @Suppress("UNCHECKED_CAST")
    private fun setLoading(loading: Boolean) {
        (loadingLiveData as MutableLiveData<Boolean>?)?.postValue(loading)
    }
}
