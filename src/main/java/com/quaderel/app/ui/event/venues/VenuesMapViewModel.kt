package com.quaderel.app.ui.event.venues

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.venues.model.VenueDomainModel
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import storage.StorageRepositoryImpl
import venues.GetVenuesUseCase
import venues.VenuesRepository

/** The venues map: the stored venues of the component (of one category when one is given), and the venue tapped on it. */
class VenuesMapViewModel(
    private val _storageRepository: StorageRepositoryImpl,
    private val _getVenuesUseCase: GetVenuesUseCase,
    private val _venuesRepository: VenuesRepository
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val venuesLiveData = MutableLiveData<List<VenueDomainModel>>()
    val selectedVenueLiveData = EventLiveData<VenueDomainModel>()
    val networkLiveData = EventLiveData<NetworkUIModel>()

    fun getVenues(componentId: Int, categoryId: Int?) {
        _compositeDisposable.add(
            _getVenuesUseCase.getVenues(componentId).subscribe({ venues ->
                venuesLiveData.postValue(if (categoryId == null) venues else venues.filter { it.venuesCategoryId == categoryId })
            }, { networkLiveData.postError(it) })
        )
    }

    /** A pin was tapped: the venue with that id, of those shown. */
    fun selectVenue(venueId: Int) {
        venuesLiveData.value?.firstOrNull { it.id == venueId }?.let { selectedVenueLiveData.value = it }
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
