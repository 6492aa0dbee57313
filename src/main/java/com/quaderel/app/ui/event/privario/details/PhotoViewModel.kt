/*
 * Holds one photo's state for PhotoFragment. observePhoto streams the stored photo into
 * photoLiveData, and like, report and delete call their use cases with the component's event and
 * component ids. Like and report post nothing on success, so the screen changes only if the
 * observed photo emits again. Delete posts to photoDeletedLiveData, and all three send failures to
 * networkLiveData. Every subscription goes into one CompositeDisposable, which is cleared with the
 * view model.
 */
package com.quaderel.app.ui.event.privario.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import photoboothparams.PrivaRioDeleteParams
import photoboothparams.PrivaRioLikeParams
import photoboothparams.PrivaRioPhotoParams
import photoboothparams.PrivaRioReportParams
import privario.DeletePrivaRioPhotoUseCase
import privario.LikePrivaRioPhotoUseCase
import privario.ObservePrivaRioPhotoUseCase
import privario.PrivaRioDomainModel
import privario.ReportPrivaRioPhotoUseCase
import repository.StorageRepository

/** One photo of the photo booth as stored, liked, reported, or deleted by its author. */
class PhotoViewModel(
    private val _observePrivaRioPhotoUseCase: ObservePrivaRioPhotoUseCase,
    private val _deletePrivaRioPhotoUseCase: DeletePrivaRioPhotoUseCase,
    private val _likePrivaRioPhotoUseCase: LikePrivaRioPhotoUseCase,
    private val _reportPrivaRioPhotoUseCase: ReportPrivaRioPhotoUseCase,
    private val _storageRepository: StorageRepository
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val photoLiveData = MutableLiveData<PrivaRioDomainModel>()
    /** True once the photo is deleted (the screen closes). */
    val photoDeletedLiveData = EventLiveData<Boolean>()
    val networkLiveData = EventLiveData<NetworkUIModel>()

    /**
     * Errors from the photo stream are swallowed, so photoLiveData keeps its last value.
     */
    fun observePhoto(photoId: Int) {
        _compositeDisposable.add(
            _observePrivaRioPhotoUseCase(PrivaRioPhotoParams(photoId)).subscribe({ photoLiveData.postValue(it) }, {})
        )
    }

    /** Whether the signed-in user took the photo (only the author may delete it). */
    fun isMine(photo: PrivaRioDomainModel): Boolean = photo.user != null && photo.user.id == _storageRepository.currentUserId

    /**
     * Sends !isLiked: a liked photo (true) is sent as false, which takes the like back, and the
     * reverse.
     */
    fun toggleLike(component: ComponentDomainModel, photo: PrivaRioDomainModel) {
        _compositeDisposable.add(
            _likePrivaRioPhotoUseCase(PrivaRioLikeParams(component.eventId, component.id, photo.id, !photo.isLiked))
                .subscribe({}, { networkLiveData.postError(it) })
        )
    }

    fun reportPhoto(component: ComponentDomainModel, photo: PrivaRioDomainModel) {
        _compositeDisposable.add(
            _reportPrivaRioPhotoUseCase(PrivaRioReportParams(component.eventId, component.id, photo.id))
                .subscribe({}, { networkLiveData.postError(it) })
        )
    }

    /**
     * On success, true is posted once as an event, which the fragment turns into closing the
     * screen.
     */
    fun deletePhoto(component: ComponentDomainModel, photo: PrivaRioDomainModel) {
        _compositeDisposable.add(
            _deletePrivaRioPhotoUseCase(PrivaRioDeleteParams(component.eventId, component.id, photo.id))
                .subscribe({ photoDeletedLiveData.postValue(true) }, { networkLiveData.postError(it) })
        )
    }

    /**
     * clear disposes every running request but leaves the container usable.
     */
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
