package loading

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ui.loading.LoadingIndicator

/**
 * Shows the fragment's loading indicator (an overlay or a shimmer) while [loadingLiveData] holds
 * true and hides it when it turns false. It registers itself on creation, for the fragment's
 * lifetime.
 */
class LoadingObserver(
    fragment: Fragment,
    private val progressOverlay: LoadingIndicator,
    loadingLiveData: LiveData<Boolean>,
) : Observer<Boolean> {

    init {
        loadingLiveData.observe(fragment, this)
    }

    override fun onChanged(isLoading: Boolean?) {
        if (isLoading == true) progressOverlay.showLoading() else progressOverlay.hideLoading()
    }
}
