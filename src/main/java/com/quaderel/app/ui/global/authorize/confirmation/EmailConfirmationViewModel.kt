package com.quaderel.app.ui.global.authorize.confirmation

import androidx.lifecycle.ViewModel
import app.ui.callbacks.ViewModelResponseHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import emailconfirmationstate.EmailConfirmationState
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import livedata.StateLiveData
import observer.EventLiveData
import register.ResendEmailConfirmationDomainBody
import register.ResendEmailConfirmationUseCase
import repository.StorageRepository

/**
 * The e-mail confirmation screen: the account waits for its e-mail to be confirmed, and the
 * confirmation e-mail can be sent again (ConfirmationEmailSent, ViewModelResponseHandler 15).
 */
class EmailConfirmationViewModel(
    private val _storageRepository: StorageRepository,
    private val _resendEmailConfirmationUseCase: ResendEmailConfirmationUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val statusLiveData = StateLiveData<EmailConfirmationState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /** The event the account was made for: the screen's argument, else the current event. */
    fun eventIdFor(eventId: Int): Int? = eventId.takeIf { it != -1 } ?: _storageRepository.currentEventId

    fun resendEmail(email: String, eventId: Int) {
        val handler = ViewModelResponseHandler(this, networkLiveData, loadingScreenLiveData, 15)
        (_resendEmailConfirmationUseCase.execute(ResendEmailConfirmationDomainBody(email)) as Single<Any>)
            .subscribe(handler)
        _compositeDisposable.add(handler)
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
