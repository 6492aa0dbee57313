package com.quaderel.app.ui.event.moderator.coupons

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.melrovio.model.EventCouponCategoryDomainModel
import connection.ConnectionLiveData
import coupons.GetModeratorCouponsUseCase
import coupons.ModeratorCouponsRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import livedata.toLiveData
import observer.EventLiveData

/**
 * Backs the coupons a moderated exhibitor redeems (ModeratorCouponsFragment): loaded from the
 * server into Room and shown from Room. The arguments come in the order app/briletia/ViewModelFactory
 * case 3 passes them.
 */
class ModeratorCouponsViewModel(
    context: Context,
    private val _getModeratorCouponsUseCase: GetModeratorCouponsUseCase,
    private val _moderatorCouponsRepository: ModeratorCouponsRepository,
) : ViewModel() {

    /** (event id, exhibitor id) of the coupons shown. */
    private val _parametersLiveData = MutableLiveData<Pair<Int, Int>>()
    val couponsLiveData: LiveData<List<EventCouponCategoryDomainModel>> =
        Transformations.switchMap(_parametersLiveData) { mapCouponsPair(this, it) }
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val connectionLiveData = ConnectionLiveData(context)

    private val _compositeDisposable = CompositeDisposable()

    fun setModeratorCouponsParameters(eventId: Int, exhibitorId: Int) {
        _parametersLiveData.value = Pair(eventId, exhibitorId)
    }

    /** Loads the coupon categories of the exhibitor (the stored ones show meanwhile). */
    fun loadCoupons() {
        val (eventId, exhibitorId) = _parametersLiveData.value ?: return
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _getModeratorCouponsUseCase.execute(eventId, exhibitorId).subscribe(
                { loadingScreenLiveData.postValue(false) },
                {
                    loadingScreenLiveData.postValue(false)
                    networkLiveData.postError(it, NetworkObserverMode.ALL)
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    companion object {
        /** The stored coupon categories of (event id, exhibitor id) (CallbackDispatcher 5). */
        @JvmStatic
        fun mapCouponsPair(viewModel: ModeratorCouponsViewModel, parameters: Pair<Int, Int>): LiveData<List<EventCouponCategoryDomainModel>> =
            viewModel._moderatorCouponsRepository.observeCoupons(parameters.first, parameters.second)
                .toLiveData(BackpressureStrategy.LATEST)
    }
}
