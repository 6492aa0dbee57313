package com.quaderel.app.ui.global.authorize.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.nav.login.NavigationAction
import app.nav.login.NavigationActionJ
import app.nav.login.NavigationActionK
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import livedata.StateLiveData
import repository.StorageRepository
import validation.CountryCodeRule
import validation.MaxLengthRule
import validation.NameRule
import validation.RequiredRule

/**
 * The login screen's form: the e-mail and password checks, and the switch between signing in with
 * the password and asking for a magic link (NavigationActionJ: magic-link mode, NavigationActionK:
 * password mode). The sign-in itself runs in the activity's AuthorizationViewModel.
 */
class LoginViewModel(
    private val _emailValidationUseCase: EmailValidationUseCase,
    private val _passwordValidationUseCase: PasswordValidationUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _storageRepository: StorageRepository
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private val _credentialsDisposable = SerialDisposable().also { _compositeDisposable.add(it) }

    val navigationLiveData = StateLiveData<NavigationAction>()
    val emailValidationLiveData = MutableLiveData<Boolean>()
    val passwordValidationLiveData = MutableLiveData<Boolean>()
    val credentialsValidationLiveData = MutableLiveData<Boolean>()

    var isMagicLinkMode = false
        private set

    /** The event the sign-in is for when the screen was opened without one. */
    val currentEventId: Int?
        get() = _storageRepository.currentEventId

    fun swapMagicLinkMode() {
        isMagicLinkMode = !isMagicLinkMode
        navigationLiveData.postValue(if (isMagicLinkMode) NavigationActionJ.INSTANCE else NavigationActionK.INSTANCE)
    }

    /**
     * Each field posts its own result; the combined one (both valid) goes to
     * credentialsValidationLiveData.
     */
    fun observeCredentials(emailVerifier: Observable<String>, passwordVerifier: Observable<String>) {
        _credentialsDisposable.set(
            CredentialsValidationUseCase.execute(
                _emailValidationUseCase.execute(emailVerifier) { emailResult ->
                    emailValidationLiveData.postValue(
                        when (emailResult) {
                            is MaxLengthRule -> true
                            is NameRule -> false
                            else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
                        }
                    )
                },
                _passwordValidationUseCase.execute(passwordVerifier) { passwordResult ->
                    passwordValidationLiveData.postValue(
                        when (passwordResult) {
                            is CountryCodeRule -> true
                            is RequiredRule -> false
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

    /** Whether the form may be sent: a valid e-mail for a magic link, both fields otherwise. */
    fun canSubmit(): Boolean =
        if (isMagicLinkMode) emailValidationLiveData.value == true else credentialsValidationLiveData.value == true

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
