package com.quaderel.app.ui.event.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import bannermodel.BannerDomainModel
import bannerusecase.GetBannersFromEventUseCase
import banners.GetBannersFromEventDomainBody
import livedata.StateLiveData
import placements.BannerPopupPlacement
import preferences.BannersPreferencesRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * The banner screen: the event's stored pop-up banner (the first by order), or null when it has
 * none. The banners' preferences store is held as the graph passes it.
 */
class BannerViewModel(
    private val _bannersPreferencesRepository: BannersPreferencesRepository,
    private val _getBannersFromEventUseCase: GetBannersFromEventUseCase,
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    private val _bannerLiveData = StateLiveData<BannerDomainModel?>()
    val bannerLiveData: LiveData<BannerDomainModel?> get() = _bannerLiveData

    fun loadBanner(eventId: Int) {
        _compositeDisposable.add(
            _getBannersFromEventUseCase.execute(GetBannersFromEventDomainBody(eventId)).subscribe({ banners ->
                _bannerLiveData.postValue(banners.filter { it.placement is BannerPopupPlacement }.minByOrNull { it.order })
            }, { _bannerLiveData.postValue(null) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }
}
