/*
 * Holds the validation and the submit logic of the change password screen. observeCredentials
 * joins the three text streams into one validity subscription and posts each part's result to its
 * own live data. changePassword checks the last combined result and only then runs the use case
 * through a response handler, which reports progress and network errors. The two kinds of
 * disposable are kept apart, so that replacing the validity subscription does not touch requests
 * that are still running.
 */
package com.quaderel.app.ui.global.settings.password

import account.ChangePasswordUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.callbacks.ViewModelResponseHandler
import changepasswordstate.ChangePasswordState
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import com.quaderel.domain.validation.usecase.RepeatPasswordValidationUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import livedata.StateLiveData
import observer.EventLiveData
import validation.CountryCodeRule
import validation.RequiredRule

/**
 * The change password screen: the current password, the new one (the password rule) and its
 * repetition (equal to it). The change is sent only after the combined check has reported true
 * (PasswordChanged, ViewModelResponseHandler 24).
 */
class ChangePasswordViewModel(
    private val _passwordValidationUseCase: PasswordValidationUseCase,
    private val _repeatPasswordValidationUseCase: RepeatPasswordValidationUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _changePasswordUseCase: ChangePasswordUseCase
) : ViewModel() {

    /**
     * Holds the response handler of each change request until the view model is cleared.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * set() disposes the subscription it replaces, so calling observeCredentials again with a new
     * view's streams drops the old one.
     */
    private val _credentialsDisposable = SerialDisposable()

    /**
     * The observers read these; postValue is used, so results may be posted from any thread.
     */
    val stateLiveData = StateLiveData<ChangePasswordState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val passwordValidationLiveData = MutableLiveData<Boolean>()
    val repeatPasswordValidationLiveData = MutableLiveData<Boolean>()
    val credentialsValidationLiveData = MutableLiveData<Boolean>()

    fun observeCredentials(
        currentPasswordVerifier: Observable<String>,
        newPasswordVerifier: Observable<String>,
        repeatPasswordVerifier: Observable<String>
    ) {
        // share() lets the password rule and the repetition check read the new password through
        // one upstream subscription.
        val newPassword = newPasswordVerifier.share()
        // The current password counts as valid when it is not empty.
        _credentialsDisposable.set(
            CredentialsValidationUseCase.execute(
                currentPasswordVerifier.map { it.isNotEmpty() },
                _passwordValidationUseCase.execute(newPassword) { passwordResult ->
                    passwordValidationLiveData.postValue(
                        when (passwordResult) {
                            is CountryCodeRule -> true
                            is RequiredRule -> false
                            else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
                        }
                    )
                },
                RepeatPasswordValidationUseCase.execute(newPassword, repeatPasswordVerifier) { isRepeated ->
                    repeatPasswordValidationLiveData.postValue(isRepeated as Boolean)
                }
            ).subscribe(
                { isValid -> credentialsValidationLiveData.postValue(isValid as Boolean) },
                { /* no op */ }
            )
        )
    }

    /** Sends the change; dropped until the combined check has reported true. */
    fun changePassword(currentPassword: String, newPassword: String, repeatedPassword: String) {
        // Also stops when no result has come in yet (null); for example, a tap before the
        // repetition matches is dropped.
        if (credentialsValidationLiveData.value != true) return
        // The handler reports progress to loadingScreenLiveData and errors to networkLiveData.
        val handler = ViewModelResponseHandler(this, networkLiveData, loadingScreenLiveData, 24)
        (_changePasswordUseCase.execute(currentPassword, newPassword, repeatedPassword) as Single<Any>).subscribe(handler)
        // Added so that onCleared can dispose a request still in flight.
        _compositeDisposable.add(handler)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the pending requests, and dispose() ends the credentials subscription.
        _compositeDisposable.clear()
        _credentialsDisposable.dispose()
    }
}
