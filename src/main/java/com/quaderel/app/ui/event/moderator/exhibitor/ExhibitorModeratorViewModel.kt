package com.quaderel.app.ui.event.moderator.exhibitor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.melrovio.model.EventCouponCategoryDomainModel
import connection.ConnectionLiveData
import coupons.GetModeratorCouponsUseCase
import coupons.ModeratorCouponsRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import moderator.SetExhibitorSoldOutUseCase
import observer.EventLiveData

/**
 * Backs a moderated exhibitor (ExhibitorModeratorFragment): its sold-out state, set by the
 * moderator, and the coupon categories it redeems. The arguments come in the order AppComponent's
 * FeatureFactory case 5 passes them; the first (the exhibitor details use case, CommonFactory 26)
 * and the last (EventFactory 25) are held, no member needs them.
 */
class ExhibitorModeratorViewModel(
    context: Context,
    private val _exhibitorDetailsUseCase: Any,
    private val _setExhibitorSoldOutUseCase: SetExhibitorSoldOutUseCase,
    private val _getModeratorCouponsUseCase: GetModeratorCouponsUseCase,
    private val _moderatorCouponsRepository: ModeratorCouponsRepository,
    private val _eventUseCase: Any,
) : ViewModel() {

    /** Sold out (true), not (false) or not said (null). */
    val soldOutLiveData = MutableLiveData<Boolean?>()
    val couponsLiveData = MutableLiveData<List<EventCouponCategoryDomainModel>>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val connectionLiveData = ConnectionLiveData(context)

    private var _eventId = 0
    private var _exhibitorId = 0
    private val _compositeDisposable = CompositeDisposable()
    private val _couponsDisposable = SerialDisposable().also { _compositeDisposable.add(it) }

    fun setExhibitorModeratorParameters(eventId: Int, exhibitorId: Int, soldOut: Boolean?) {
        _eventId = eventId
        _exhibitorId = exhibitorId
        soldOutLiveData.value = soldOut
        _couponsDisposable.set(
            _moderatorCouponsRepository.observeCoupons(eventId, exhibitorId).subscribe({ couponsLiveData.postValue(it) }, { })
        )
    }

    /** Loads the coupon categories the exhibitor redeems. */
    fun loadCoupons() {
        _compositeDisposable.add(
            _getModeratorCouponsUseCase.execute(_eventId, _exhibitorId).subscribe(
                { },
                { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        )
    }

    /** Tells the server the exhibitor is (not) sold out; a refusal puts the switch back. */
    fun setSoldOut(soldOut: Boolean) {
        val previous = soldOutLiveData.value
        soldOutLiveData.value = soldOut
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _setExhibitorSoldOutUseCase.execute(_eventId, _exhibitorId, soldOut).subscribe(
                { loadingScreenLiveData.postValue(false) },
                {
                    loadingScreenLiveData.postValue(false)
                    soldOutLiveData.postValue(previous)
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
        /** A step that hands the value on to the function (ViewModelConsumer 21). */
        @JvmStatic
        fun handleResult(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }
    }
}
