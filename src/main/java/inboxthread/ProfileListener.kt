package inboxthread

import androidx.lifecycle.ViewModel
import app.users.paging.PagedUsersDomainModel
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import observer.EventLiveData

/**
 * The request observer of a page of friends (the recipients of a new inbox thread): while it loads
 * [loadingScreenLiveData] holds true, a failure goes to [networkLiveData] as [networkObserverMode]
 * allows, the page to [successAction]. [onStart] runs as the request is made.
 */
class ProfileListener(
    vm: ViewModel,
    networkLiveData: EventLiveData<NetworkUIModel>,
    loadingScreenLiveData: EventLiveData<Boolean>,
    networkObserverMode: NetworkObserverMode,
    private val successAction: (PagedUsersDomainModel) -> Unit,
    onStart: () -> Unit,
) : NetworkObserver(networkLiveData, loadingScreenLiveData, networkObserverMode) {

    init {
        onStart()
    }

    override fun doOnSuccess(response: Any) = successAction(response as PagedUsersDomainModel)
}
