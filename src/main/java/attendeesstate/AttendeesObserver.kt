package attendeesstate

import app.users.paging.PagedUsersDomainModel
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.event.attendees.AttendeesViewModel
import observer.EventLiveData

/**
 * Hands one loaded page of attendees to [viewModel]: a page goes to onLoadAttendeesSuccess
 * (onRefreshAttendeesSuccess when the list was pulled down), an error to onLoadAttendeesError
 * (onRefreshAttendeesError), after the network observer has posted it in [mode]. [kind] says which
 * load it is: 0 an event's first page, 1 its next page, 2 and 3 the same for a session.
 */
class AttendeesObserver(
    private val swipeToRefresh: Boolean,
    private val viewModel: AttendeesViewModel,
    networkLiveData: EventLiveData<*>,
    loadingLiveData: EventLiveData<Boolean>,
    mode: NetworkObserverMode,
    val kind: Int,
) : NetworkObserver(networkLiveData, loadingLiveData, mode) {

    override fun doOnSuccess(response: Any) {
        if (swipeToRefresh) {
            viewModel.onRefreshAttendeesSuccess(response as PagedUsersDomainModel)
        } else {
            viewModel.onLoadAttendeesSuccess(response as PagedUsersDomainModel)
        }
    }

    override fun doOnError(error: Throwable) {
        if (swipeToRefresh) {
            viewModel.onRefreshAttendeesError()
        } else {
            viewModel.onLoadAttendeesError()
        }
    }
}
