package com.quaderel.app.ui.event.exhibitors.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.maps.InteractiveMapsViewModel
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import exhibitors.GetExhibitorDetailsUseCase
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import profileusecase.JoinVideoCallWithUserUseCase
import repository.StorageRepository

/**
 * One exhibitor as stored, with its contact persons, files and stands; a stand is shown on the
 * map of the interactive map component that holds it.
 */
class ExhibitorDetailsViewModel(
    private val _storageRepository: StorageRepository,
    private val _getExhibitorDetailsUseCase: GetExhibitorDetailsUseCase,
    private val _interactiveMapsUseCase: InteractiveMapsViewModel,
    private val _joinVideoCallWithUserUseCase: JoinVideoCallWithUserUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = MutableLiveData<ExhibitorDetailsUIModel>()
    val exhibitorLiveData = MutableLiveData<ExhibitorDomainModel>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /** The signed-in user's id. */
    val currentUserUuid: String?
        get() = _storageRepository.currentUserId

    fun observeExhibitor(eventId: Int, exhibitorId: Int) {
        _compositeDisposable.add(
            _getExhibitorDetailsUseCase(exhibitorId).subscribe({ exhibitorLiveData.postValue(it) }, { networkLiveData.postError(it) })
        )
        // The stands come with the event's interactive maps, which join only the exhibitors stored before them.
        _compositeDisposable.add(_interactiveMapsUseCase.loadEventInteractiveMaps(eventId).subscribe({ }, { }))
    }

    /** Finds the interactive map component holding the stand, then tells the screen to show it there. */
    fun getInteractiveMapDataAndNavigate(location: InteractiveMapLocationDomainModel) {
        _compositeDisposable.add(
            _interactiveMapsUseCase.getInteractiveMapComponent(location.interactiveMapId).subscribe({
                stateLiveData.postValue(ExhibitorDetailsUIModel.NavigateToStand(location, it))
            }, { networkLiveData.postError(it) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
