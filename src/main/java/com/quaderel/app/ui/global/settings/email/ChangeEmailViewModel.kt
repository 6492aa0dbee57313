/*
 * Validates the change-email form and sends the change request: observeCredentials turns the
 * password and email text streams into per-field validity flags and one combined flag, and
 * changeEmail sends only when the combined flag is true. One CompositeDisposable tracks both the
 * credentials subscription and the change requests, and onCleared disposes it.
 * setCredentialsInvalid lets the UI force the combined flag back to false.
 */
package com.quaderel.app.ui.global.settings.email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import changeemailstate.ChangeEmailState
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.settings.email.ChangeEmailUseCase
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import observer.EventLiveData
import app.ui.callbacks.ViewModelResponseHandler
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import params.ChangeEmailParams
import livedata.StateLiveData
import validation.CountryCodeRule
import validation.MaxLengthRule
import validation.NameRule
import validation.RequiredRule

class ChangeEmailViewModel(
    private val _passwordValidationUseCase: PasswordValidationUseCase,
    private val _emailValidationUseCase: EmailValidationUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _changeEmailUseCase: ChangeEmailUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    /**
     * SerialDisposable.set disposes whatever it held before, so a repeated observeCredentials call
     * leaves only one credentials pipeline live. Adding it to the composite ties it to onCleared.
     */
    private val _credentialsDisposable = SerialDisposable().also { _compositeDisposable.add(it) }

    val changeEmailLiveData: StateLiveData<ChangeEmailState> = StateLiveData()
    val networkLiveData: EventLiveData<NetworkUIModel> = EventLiveData()
    val loadingScreenLiveData: EventLiveData<Boolean> = EventLiveData()
    /**
     * The three validation flags are filled with postValue from stream callbacks, so each value
     * reaches the main thread after the post, not during it. Each flag stays null until its first
     * result.
     */
    val emailValidationLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val passwordValidationLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val credentialsValidationLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * If the combined flag is null or false, the call returns without sending or posting anything.
     */
    fun changeEmail(email: String, password: String) {
        // Only proceed when the credentials were validated as correct
        credentialsValidationLiveData.value?.takeIf { it }?.let {
            // The request is kept in the composite, so clearing the ViewModel mid-request disposes
            // it. Its outcome goes to a handler that is given this ViewModel and the network and
            // loading LiveData.
            _compositeDisposable.add(
                (_changeEmailUseCase.changeEmail(ChangeEmailParams(email, password)) as Single<Any>)
                    .subscribeWith(
                        ViewModelResponseHandler(this, networkLiveData, loadingScreenLiveData, 23)
                    )
            )
        }
    }

    /**
     * For passwords, CountryCodeRule posts true and RequiredRule posts false. For email,
     * MaxLengthRule posts true and NameRule posts false. Any other result type throws inside the
     * callback. The combined value is cast to Boolean and posted, while an error in the combined
     * stream leaves every LiveData unchanged.
     */
    fun observeCredentials(passwordVerifier: Observable<String>, emailVerifier: Observable<String>) {
        _credentialsDisposable.set(
            CredentialsValidationUseCase.execute(
                _passwordValidationUseCase.execute(passwordVerifier) { passwordResult ->
                    passwordValidationLiveData.postValue(
                        when (passwordResult) {
                            is CountryCodeRule -> true
                            is RequiredRule -> false
                            else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
                        }
                    )
                },
                _emailValidationUseCase.execute(emailVerifier) { emailResult ->
                    emailValidationLiveData.postValue(
                        when (emailResult) {
                            is MaxLengthRule -> true
                            is NameRule -> false
                            else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
                        }
                    )
                }
            ).subscribe(
                { isValid -> credentialsValidationLiveData.postValue(isValid as Boolean) },
                { /* no op */ }
            )
        )
    }

    public override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    fun setCredentialsInvalid() {
        credentialsValidationLiveData.postValue(false)
    }
}
