/*
 * Turns the four text streams into one validity flag per field and one combined flag for the form.
 * Each use case's result becomes true or false by matching it against a pair of result classes,
 * and an unmatched result throws. The combined stream is subscribed on the io scheduler, so every
 * flag is posted with postValue. Errors on the combined stream are ignored, and the flags keep
 * their last values.
 */
package com.quaderel.app.ui.global.authorize.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import repository.StorageRepository
import schedulers.SchedulersFacade
import validation.CountryCodeRule
import validation.DateRule
import validation.MaxLengthRule
import validation.NameRule
import validation.NumericRule
import validation.PostalCodeRule
import validation.RequiredRule
import validation.TimeRule

/**
 * The registration form: each field's check (first and last name, e-mail, password) and the
 * combined one that lets the form be sent. The registration itself runs in the activity's
 * AuthorizationViewModel, for the event of the screen's argument or else the current event.
 */
class RegisterViewModel(
    private val _storageRepository: StorageRepository,
    private val _schedulersFacade: SchedulersFacade
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    /**
     * Setting a new form subscription disposes the previous one; clearing the composite disposes
     * the current one.
     */
    private val _formDisposable = SerialDisposable().also { _compositeDisposable.add(it) }

    val firstNameValidationLiveData = MutableLiveData<Boolean>()
    val lastNameValidationLiveData = MutableLiveData<Boolean>()
    val emailValidationLiveData = MutableLiveData<Boolean>()
    val passwordValidationLiveData = MutableLiveData<Boolean>()
    /**
     * canSubmit reads this flag, which is null before the first result and then counts as false.
     */
    val formValidationLiveData = MutableLiveData<Boolean>()

    /**
     * -1 means no event was given. For example, eventIdFor(-1) with stored event 5 gives 5,
     * eventIdFor(3) gives 3, and eventIdFor(-1) with nothing stored gives null.
     */
    fun eventIdFor(eventId: Int): Int? = eventId.takeIf { it != -1 } ?: _storageRepository.currentEventId

    fun observeForm(
        firstName: Observable<String>,
        lastName: Observable<String>,
        email: Observable<String>,
        password: Observable<String>
    ) {
        _formDisposable.set(
            CredentialsValidationUseCase.execute(
                FirstNameValidationUseCase().execute(firstName) {
                    // Each field has its own pair of result classes: the first means valid and the
                    // second means invalid.
                    firstNameValidationLiveData.postValue(valid(it, NumericRule::class.java, DateRule::class.java))
                },
                LastNameValidationUseCase().execute(lastName) {
                    lastNameValidationLiveData.postValue(valid(it, PostalCodeRule::class.java, TimeRule::class.java))
                },
                EmailValidationUseCase().execute(email) {
                    emailValidationLiveData.postValue(valid(it, MaxLengthRule::class.java, NameRule::class.java))
                },
                PasswordValidationUseCase().execute(password) {
                    passwordValidationLiveData.postValue(valid(it, CountryCodeRule::class.java, RequiredRule::class.java))
                }
            ).subscribeOn(_schedulersFacade.io())
                .subscribe({ isValid -> formValidationLiveData.postValue(isValid as Boolean) }, { /* no op */ })
        )
    }

    /**
     * The valid class is checked first, and anything else throws. A null result is an instance of
     * neither class, so it throws IllegalStateException.
     */
    private fun valid(result: Any?, validRule: Class<*>, invalidRule: Class<*>): Boolean = when {
        validRule.isInstance(result) -> true
        invalidRule.isInstance(result) -> false
        else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
    }

    /**
     * False until the combined check has posted true.
     */
    fun canSubmit(): Boolean = formValidationLiveData.value == true

    override fun onCleared() {
        super.onCleared()
        // Also disposes the form subscription currently held by the SerialDisposable.
        _compositeDisposable.clear()
    }
}
