/*
 * Validates the e-mail stream from the forgot password screen and sends a password reset request
 * once the address is valid. observeEmail turns each validation result into a Boolean in
 * emailValidationLiveData. remindPassword checks that value before it calls the use case.
 * ViewModelResponseHandler, given this model and its live data, handles the request's outcome. All
 * subscriptions sit in one CompositeDisposable that onCleared clears.
 */
package com.quaderel.app.ui.global.authorize.forgot

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.auth.RemindPasswordDomainBody
import app.domain.auth.RemindPasswordUseCase
import app.ui.callbacks.ViewModelResponseHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import forgotpasswordstate.ForgotPasswordState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import livedata.StateLiveData
import observer.EventLiveData
import repository.StorageRepository
import validation.MaxLengthRule
import validation.NameRule

/**
 * The forgot password screen: a valid e-mail gets the password reset link (ResetLinkSent,
 * ViewModelResponseHandler 16).
 */
class ForgotPasswordViewModel(
    private val _storageRepository: StorageRepository,
    private val _emailValidationUseCase: EmailValidationUseCase,
    private val _remindPasswordUseCase: RemindPasswordUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    /**
     * Setting a new stream disposes the previous one. Because it sits in the composite, onCleared
     * disposes it too.
     */
    private val _emailDisposable = SerialDisposable().also { _compositeDisposable.add(it) }

    val statusLiveData = StateLiveData<ForgotPasswordState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val emailValidationLiveData = MutableLiveData<Boolean>()

    fun observeEmail(emailVerifier: Observable<String>) {
        // A MaxLengthRule result posts true and a NameRule result posts false; any other result
        // type throws inside the mapping.
        _emailDisposable.set(
            _emailValidationUseCase.execute(emailVerifier) { emailResult ->
                emailValidationLiveData.postValue(
                    when (emailResult) {
                        is MaxLengthRule -> true
                        is NameRule -> false
                        else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
                    }
                )
            }.subscribe({ }, { /* no op */ })
        )
    }

    /** Sends the reset link; an e-mail not (yet) found valid sends nothing. */
    fun remindPassword(email: String) {
        // Both null (nothing validated yet) and false stop here, so a request needs a true from
        // the last validation.
        if (emailValidationLiveData.value != true) return
        // The handler is also the subscriber; adding it to the composite lets onCleared dispose a
        // request that has not finished.
        val handler = ViewModelResponseHandler(this, networkLiveData, loadingScreenLiveData, 16)
        (_remindPasswordUseCase.execute(RemindPasswordDomainBody(email)) as Single<Any>).subscribe(handler)
        _compositeDisposable.add(handler)
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
