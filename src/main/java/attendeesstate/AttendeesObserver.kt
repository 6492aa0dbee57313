package attendeesstate

import app.users.paging.PagedUsersDomainModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.event.attendees.AttendeesViewModel
import io.reactivex.observers.DisposableSingleObserver
import observer.EventLiveData

/**
 * Hands one loaded page of attendees to [viewModel]: [loadingLiveData] is true while it loads, a
 * page goes to onLoadAttendeesSuccess (onRefreshAttendeesSuccess when the list was pulled down),
 * an error to onLoadAttendeesError (onRefreshAttendeesError) and to [networkLiveData] in [mode].
 * [kind] says which load it is: 0 an event's first page, 1 its next page, 2 and 3 the same for a
 * session.
 */
class AttendeesObserver(
    private val swipeToRefresh: Boolean,
    private val viewModel: AttendeesViewModel,
    private val networkLiveData: EventLiveData<NetworkUIModel>,
    private val loadingLiveData: EventLiveData<Boolean>,
    private val mode: NetworkObserverMode,
    val kind: Int,
) : DisposableSingleObserver<PagedUsersDomainModel>() {

    override fun onStart() {
        loadingLiveData.postValue(true)
    }

    override fun onSuccess(response: PagedUsersDomainModel) {
        loadingLiveData.postValue(false)
        if (swipeToRefresh) {
            viewModel.onRefreshAttendeesSuccess(response)
        } else {
            viewModel.onLoadAttendeesSuccess(response)
        }
    }

    override fun onError(error: Throwable) {
        loadingLiveData.postValue(false)
        if (swipeToRefresh) {
            viewModel.onRefreshAttendeesError()
        } else {
            viewModel.onLoadAttendeesError()
        }
        networkLiveData.postError(error, mode)
    }
}
