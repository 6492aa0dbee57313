package com.quaderel.app.ui.event.privario

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import attachments.UploadAttachmentUseCase
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import photoboothparams.PrivaRioAddParams
import photoboothparams.PrivaRioLikeParams
import photoboothparams.PrivaRioPageParams
import photoboothparams.PrivaRioReportParams
import photoboothsource.PrivaRioDataSource
import privario.AddPrivaRioPhotoUseCase
import privario.LikePrivaRioPhotoUseCase
import privario.LoadPrivaRioPhotosUseCase
import privario.PrivaRioDomainModel
import privario.PrivaRioError
import privario.PrivaRioErrorState
import privario.PrivaRioRefreshedState
import privario.PrivaRioState
import privario.PrivaRioSuccess
import privario.ReportPrivaRioPhotoUseCase
import repository.StorageRepository
import storage.StorageRepositoryImpl

/**
 * The photo booth: the component's photos as stored (newest first, in pages), refreshed from the
 * server, liked or reported from the list, and a new photo taken with the camera: its JPEG is
 * uploaded as an attachment and published as the user's photo.
 */
class PrivaRioViewModel(
    private val _loadPrivaRioPhotosUseCase: LoadPrivaRioPhotosUseCase,
    private val _likePrivaRioPhotoUseCase: LikePrivaRioPhotoUseCase,
    private val _reportPrivaRioPhotoUseCase: ReportPrivaRioPhotoUseCase,
    private val _addPrivaRioPhotoUseCase: AddPrivaRioPhotoUseCase,
    private val _uploadAttachmentUseCase: UploadAttachmentUseCase,
    private val _storageRepository: StorageRepository,
    private val _privaRioRepository: PrivaRioDataSource,
    private val _preferences: StorageRepositoryImpl,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = MutableLiveData<PrivaRioState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /** The stored photos of the component, in pages of [PAGE_SIZE]. */
    fun getPhotos(componentId: Int): LiveData<PagedList<PrivaRioDomainModel>> =
        LivePagedListBuilder(_privaRioRepository.getPhotos(componentId), PAGE_SIZE).build()

    /** Refreshes the photos: with the loading screen when none are stored yet, else silently. */
    fun loadPhotos(component: ComponentDomainModel) {
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase(CheckIfComponentDataIsLoadedDomainBody(component)).onErrorReturnItem(false).subscribe({ isLoaded ->
                val load = _loadPrivaRioPhotosUseCase(PrivaRioPageParams(component.eventId, component.id))
                if (isLoaded) {
                    _compositeDisposable.add(load.subscribe({ stateLiveData.postValue(PrivaRioRefreshedState) }, {
                        stateLiveData.postValue(PrivaRioErrorState)
                        networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                    }))
                } else {
                    _compositeDisposable.add(load.subscribeWith(object : NetworkObserver(networkLiveData, loadingScreenLiveData) {
                        override fun doOnSuccess(response: Any) = stateLiveData.postValue(PrivaRioRefreshedState)
                        override fun doOnError(error: Throwable) = stateLiveData.postValue(PrivaRioErrorState)
                    }))
                }
            }, {})
        )
    }

    /** Likes the photo, or takes the like back when the user likes it already. */
    fun toggleLike(component: ComponentDomainModel, photo: PrivaRioDomainModel) {
        _compositeDisposable.add(
            _likePrivaRioPhotoUseCase(PrivaRioLikeParams(component.eventId, component.id, photo.id, !photo.isLiked))
                .subscribe({ stateLiveData.postValue(PrivaRioSuccess) }, { stateLiveData.postValue(PrivaRioError(it)) })
        )
    }

    fun reportPhoto(component: ComponentDomainModel, photo: PrivaRioDomainModel) {
        _compositeDisposable.add(
            _reportPrivaRioPhotoUseCase(PrivaRioReportParams(component.eventId, component.id, photo.id))
                .subscribe({ stateLiveData.postValue(PrivaRioSuccess) }, { stateLiveData.postValue(PrivaRioError(it)) })
        )
    }

    /** Publishes a picture the camera took (JPEG bytes), with the loading screen while it uploads. */
    fun addPhoto(component: ComponentDomainModel, jpegBytes: ByteArray) {
        _compositeDisposable.add(
            _uploadAttachmentUseCase.execute(jpegBytes)
                .flatMap { _addPrivaRioPhotoUseCase(PrivaRioAddParams(component.eventId, component.id, it.id)) }
                .subscribeWith(object : NetworkObserver(networkLiveData, loadingScreenLiveData, NetworkObserverMode.ONLY_LOADING) {
                    override fun doOnSuccess(response: Any) = stateLiveData.postValue(PrivaRioSuccess)
                    override fun doOnError(error: Throwable) = stateLiveData.postValue(PrivaRioError(error))
                })
        )
    }

    /** Whether the component's onboarding popup is still to be shown: true on the first visit only. */
    fun shouldShowOnboarding(componentId: Int): Boolean {
        if (_preferences.wasOnboardingShown(componentId)) return false
        _preferences.saveOnboardingShown(componentId)
        return true
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
