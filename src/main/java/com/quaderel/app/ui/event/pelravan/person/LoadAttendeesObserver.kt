package com.quaderel.app.ui.event.pelravan.person

import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import app.users.paging.PagedUsersDomainModel
import observer.EventLiveData

/**
 * The request observer of a page of the business-matching person list: it hands the page, or the
 * failure, to the view model ([loadMore]: a later page, which the view model treats alike).
 */
class LoadAttendeesObserver(
    val loadMore: Boolean,
    private val viewModel: PelraVanChoosePersonViewModel,
    networkLiveData: EventLiveData<NetworkUIModel>,
    loadingLiveData: EventLiveData<Boolean>,
    mode: NetworkObserverMode,
) : NetworkObserver(networkLiveData, loadingLiveData, mode) {

    override fun doOnSuccess(response: Any) = viewModel.onLoadAttendeesSuccess(response as PagedUsersDomainModel)

    override fun doOnError(error: Throwable) = viewModel.onLoadAttendeesError()
}
