package com.quaderel.app.ui.global.joinevent.whitelist

import androidx.lifecycle.ViewModel
import app.domain.event.EventIdDomainBody
import app.ui.callbacks.ViewModelResponseHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import eventusecase.RequestJoinEventUseCase
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData

/**
 * The white-list request dialog's view model: sends the request to join the event; successLiveData
 * gets true once it is sent (ViewModelResponseHandler type 20), networkLiveData the failures and
 * loadingLiveData the request's progress.
 */
class WhiteListViewModel(
    private val _requestJoinEventUseCase: RequestJoinEventUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingLiveData = EventLiveData<Boolean>()
    val successLiveData = EventLiveData<Boolean>()

    fun sendRequestForWhiteList(request: EventIdDomainBody) {
        _compositeDisposable.add(
            _requestJoinEventUseCase.execute(request)
                .subscribeWith(ViewModelResponseHandler(this, networkLiveData, loadingLiveData, 20))
        )
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
