package loadingscreen

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ui.loading.LoadingIndicator

/**
 * Shows the activity's loading screen while [loadingLiveData] holds true and hides it when it
 * turns false; it registers itself on creation, for the owner's lifetime (loading.LoadingObserver
 * is the fragments' twin).
 */
class LoadingScreenObserver(
    owner: LifecycleOwner,
    private val loadingScreen: LoadingIndicator,
    loadingLiveData: LiveData<Boolean>,
) : Observer<Boolean> {

    init {
        loadingLiveData.observe(owner, this)
    }

    override fun onChanged(isLoading: Boolean?) {
        if (isLoading == true) loadingScreen.showLoading() else loadingScreen.hideLoading()
    }
}
