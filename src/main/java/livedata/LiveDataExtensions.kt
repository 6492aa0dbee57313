package livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * An Rx stream of a use case as LiveData: subscribed while the LiveData has active observers,
 * disposed when it has none (as LiveDataReactiveStreams.fromPublisher does). LiveData has no error
 * channel: an error is rethrown on the main thread, so view models handle errors in the stream.
 */
fun <T> Observable<T>.toLiveData(strategy: BackpressureStrategy): LiveData<T> =
    FlowableLiveData(toFlowable(strategy))

/** A Single as LiveData: the one value it gives. */
fun <T> Single<T>.toLiveData(): LiveData<T> = FlowableLiveData(toFlowable())

/** Calls [onChanged] with each value of [liveData] while [owner] is started. */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) {
    liveData.observe(owner) { onChanged(it) }
}

private class FlowableLiveData<T>(private val source: Flowable<T>) : LiveData<T>() {

    private var disposable: Disposable? = null

    override fun onActive() {
        disposable = source.subscribe({ postValue(it) }, { error ->
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException("LiveData does not handle errors: handle them upstream", error)
            }
        })
    }

    override fun onInactive() {
        disposable?.dispose()
        disposable = null
    }
}
