/*
 * Fetches one partner and its contact persons by partner id through two independent requests. Each
 * request posts to its own LiveData, and a failure from either goes to the shared networkLiveData.
 * Neither call waits for the other, so the screen can receive the two results in either order.
 * Both subscriptions are dropped in onCleared.
 */
package com.quaderel.app.ui.event.partners.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.common.IPerson
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import partners.GetPartnerContactPersonsUseCase
import partners.GetPartnerUseCase
import partners.PartnerDomainModel

/** A stored partner with its contact persons. */
class PartnerDetailsViewModel(
    private val _getPartnerUseCase: GetPartnerUseCase,
    private val _getPartnerContactPersonsUseCase: GetPartnerContactPersonsUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val partnerLiveData = MutableLiveData<PartnerDomainModel>()
    val contactPersonsLiveData = MutableLiveData<List<IPerson>>()
    val networkLiveData = EventLiveData<NetworkUIModel>()

    /**
     * Each call adds a new subscription, so calling it twice runs the request twice and posts
     * twice.
     */
    fun getPartnerDetails(partnerId: Int) {
        _compositeDisposable.add(
            _getPartnerUseCase(partnerId).subscribe({ partnerLiveData.postValue(it) }, { networkLiveData.postError(it) })
        )
    }

    fun getContactPersons(partnerId: Int) {
        _compositeDisposable.add(
            _getPartnerContactPersonsUseCase(partnerId).subscribe({ contactPersonsLiveData.postValue(it) }, { networkLiveData.postError(it) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
