package livedata

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.MutableLiveData

/**
 * The screen state a view model posts (loaded, error, sent...): a MutableLiveData that keeps its
 * last value, so a screen that observes again (after a configuration change) shows the state it
 * had. Java callers read it as a MutableLiveData. For one-shot events see observer.EventLiveData.
 * Each posted state reaches the screen in turn (MutableLiveData's postValue would keep only the
 * last of states posted before the main thread runs).
 */
open class StateLiveData<T> : MutableLiveData<T>() {

    override fun postValue(value: T) {
        ArchTaskExecutor.getInstance().postToMainThread { setValue(value) }
    }
}
