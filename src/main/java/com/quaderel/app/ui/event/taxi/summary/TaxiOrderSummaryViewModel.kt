/*
 * Checks the phone number and places the taxi order, then posts the result for
 * TaxiOrderSummaryFragment. submitOrder first validates the trimmed number synchronously. Only a
 * number that passes turns on the loading screen and starts the order call. On success or failure
 * that call turns the loading screen off, then posts TaxiOrderPlaced or a network error.
 * loadCurrentUser separately posts the stored user's phone for the field. Every subscription goes
 * into one CompositeDisposable, which onCleared clears.
 */
package com.quaderel.app.ui.event.taxi.summary

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.PhoneNumberValidationUseCase
import currentuser.GetLocalCurrentUserUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import profile.UpdateMyProfileUseCase
import resource.Resource
import schedulers.SchedulersFacade
import taxi.OrderTaxiUseCase
import taxi.TaxiOrderParams
import taxisummarystate.TaxiInvalidPhoneState
import taxisummarystate.TaxiOrderPlaced
import taxisummarystate.TaxiSummaryState

/**
 * Backs the order summary (TaxiOrderSummaryFragment): the gathered order with the phone the driver
 * calls (the signed-in user's, changeable), sent to the server. The arguments come in the order
 * app/event/factories/ViewModelProviderFactory passes them.
 */
class TaxiOrderSummaryViewModel(
    context: Context,
    private val _schedulersFacade: SchedulersFacade,
    private val _orderTaxiUseCase: OrderTaxiUseCase,
    private val _getLocalCurrentUserUseCase: GetLocalCurrentUserUseCase,
    private val _phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _updateMyProfileUseCase: UpdateMyProfileUseCase,
) : ViewModel() {

    /**
     * Keeps the last outcome, so a view that starts observing again receives it again.
     */
    val stateLiveData = MutableLiveData<TaxiSummaryState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /** The phone number to show first: the signed-in user's. */
    val phoneNumberLiveData = MutableLiveData<String?>()

    private val _compositeDisposable = CompositeDisposable()

    /**
     * Reads the locally stored user. When the Resource's data is no UserDomainModel, null is
     * posted and the fragment fills in nothing. A failure is ignored and the phone field stays as
     * it is.
     */
    fun loadCurrentUser() {
        _compositeDisposable.add(
            _getLocalCurrentUserUseCase.execute().subscribe(
                { phoneNumberLiveData.postValue(((it as Resource<*>).data as UserDomainModel?)?.phoneNumber) },
                { }
            )
        )
    }

    /** Sends the order with the phone number given; a phone number the phone validation refuses is not sent. */
    fun submitOrder(order: TaxiOrderParams, phoneNumber: String) {
        // Blocks the calling thread until the validation emits. Only a first value equal to true
        // passes, so false or null count as invalid. For example, " 600 " is checked as "600".
        val isValid = _phoneNumberValidationUseCase.execute(Observable.just(phoneNumber.trim())) { _: Any? -> }.blockingFirst() == true
        if (!isValid) {
            stateLiveData.postValue(TaxiInvalidPhoneState)
            // A refused number sends nothing and never shows the loading screen.
            return
        }
        loadingScreenLiveData.postValue(true)
        // The copy replaces only the phone number in the gathered params, using the same trimmed
        // text the validation accepted.
        _compositeDisposable.add(
            _orderTaxiUseCase.execute(order.copy(phoneNumber = phoneNumber.trim())).subscribe(
                {
                    loadingScreenLiveData.postValue(false)
                    // The loading screen is turned off before the state is posted, in both
                    // branches.
                    stateLiveData.postValue(TaxiOrderPlaced)
                },
                {
                    loadingScreenLiveData.postValue(false)
                    networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending calls so that no result is posted after the view model is gone.
        _compositeDisposable.clear()
    }
}
