package livedata

import androidx.lifecycle.MutableLiveData

/**
 * The screen state a view model posts (loaded, error, sent...): a MutableLiveData that keeps its
 * last value, so a screen that observes again (after a configuration change) shows the state it
 * had. Java callers read it as a MutableLiveData. For one-shot events see observer.EventLiveData.
 */
open class StateLiveData<T> : MutableLiveData<T>()
