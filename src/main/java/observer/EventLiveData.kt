package observer

import androidx.annotation.MainThread
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quaderel.app.base.networkobserver.ErrorNetworkState
import com.quaderel.app.base.networkobserver.InfoNetworkState
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkOfflineUIModel
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.base.networkobserver.ServerUnavailableUIModel
import com.quaderel.domain.exceptions.RestApiException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-shot events (a network state to show, a loading flag to apply): each value
 * set or posted reaches the observers once, so an observer registered again (for instance after a
 * configuration change) does not get an event it has already handled.
 */
open class EventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Each posted event reaches the observers in turn (MutableLiveData's postValue keeps only the last of those posted before the main thread runs). */
    override fun postValue(value: T) {
        ArchTaskExecutor.getInstance().postToMainThread { setValue(value) }
    }

    /**
     * Posts the NetworkUIModel that [throwable] stands for, on a live data of NetworkUIModel (the
     * view models' networkLiveData). ONLY_LOADING posts nothing, and WITHOUT_OFFLINE no offline
     * state: the caller handles those itself.
     */
    fun postError(throwable: Throwable?, mode: NetworkObserverMode = NetworkObserverMode.ALL) {
        if (mode == NetworkObserverMode.ONLY_LOADING) return
        val model = when (throwable) {
            is RestApiException.NoInternetException ->
                if (mode == NetworkObserverMode.WITHOUT_OFFLINE) return else NetworkOfflineUIModel
            is RestApiException.ServerUnavailableException -> ServerUnavailableUIModel
            is RestApiException.NotAuthenticatedException ->
                if (throwable.restErrors.isEmpty()) NetworkUIModel.Unauthorized
                else if (throwable.restErrors.first().code.orEmpty().startsWith("sign_in.")) InfoNetworkState(throwable.restErrors.first().message.orEmpty())
                else NetworkUIModel.TokenExpired
            is RestApiException.AccessCodeInvalid -> NetworkUIModel.AccessCodeRequired(throwable.eventId)
            is RestApiException.SystemConsentsException, is RestApiException.EventConsentsException ->
                NetworkUIModel.ConsentsRequired
            is RestApiException.NotFoundException ->
                if (throwable.restErrors.firstOrNull()?.code.orEmpty().startsWith("event.")) {
                    NetworkUIModel.EventNotFound
                } else {
                    InfoNetworkState(throwable.restErrors.firstOrNull()?.message.orEmpty())
                }
            is RestApiException.RequestException -> InfoNetworkState(throwable.restErrors.firstOrNull()?.message.orEmpty())
            is RestApiException.NotAuthorizedException -> InfoNetworkState(throwable.restErrors.firstOrNull()?.message.orEmpty())
            is RestApiException.WhiteListException -> InfoNetworkState(throwable.restErrors.firstOrNull()?.message.orEmpty())
            else -> ErrorNetworkState(throwable?.message.orEmpty())
        }
        @Suppress("UNCHECKED_CAST")
        (this as MutableLiveData<NetworkUIModel>).postValue(model)
    }

    companion object {
        /** Java callers: EventLiveData.postError(networkLiveData, throwable). */
        @JvmStatic
        fun postError(liveData: EventLiveData<*>, throwable: Throwable?) = liveData.postError(throwable)
    }
}
