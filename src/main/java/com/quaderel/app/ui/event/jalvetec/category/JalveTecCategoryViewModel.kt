package com.quaderel.app.ui.event.jalvetec.category

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.galritec.AudioVisualListItem
import app.galritec.FileAudioVisualItem
import app.galritec.PhotoGalleryItem
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import helpers.downloadFile
import io.reactivex.disposables.CompositeDisposable
import jalvetec.GetJalveTecUseCase
import jalvetec.ObserveJalveTecUseCase
import observer.EventLiveData
import storage.StorageRepositoryImpl

/**
 * An audio-visual category screen: its items as stored, the pictures gathered into one photo
 * gallery row ahead of the other files and links; a pull to refresh reloads the component, and a
 * file is downloaded on demand.
 */
class JalveTecCategoryViewModel(
    private val _context: Context,
    private val _storageRepository: StorageRepositoryImpl,
    private val _observeJalveTecUseCase: ObserveJalveTecUseCase,
    private val _getJalveTecUseCase: GetJalveTecUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val jalveTecLiveData = MutableLiveData<List<AudioVisualListItem>>()
    val refreshingLiveData = MutableLiveData<Boolean>()
    val networkLiveData = EventLiveData<NetworkUIModel>()

    val eventColors: EventColorsDomainModel
        get() = _storageRepository.eventColors

    fun observeJalveTec(categoryId: Int) {
        _compositeDisposable.add(
            _observeJalveTecUseCase.execute(categoryId).map(::mapJalveTec).subscribe({ jalveTecLiveData.postValue(it) },
                { networkLiveData.postError(it) })
        )
    }

    /** A pull to refresh: the component's categories and items again from the server. */
    fun refresh(component: ComponentDomainModel) {
        _compositeDisposable.add(
            _getJalveTecUseCase.execute(component.eventId, component.id)
                .subscribeWith(object : NetworkObserver(networkLiveData, refreshingLiveData) {})
        )
    }

    /** Hands a file to the system's downloads, under its title. */
    fun download(audioVisual: AudioVisualDomainModel) {
        val attachment = audioVisual.attachment ?: return
        downloadFile(_context, audioVisual.item, attachment.fileUrl)
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    companion object {
        /** The pictures make one gallery row, first; every other item is a row of its own. */
        @JvmStatic
        fun mapJalveTec(jalveTec: List<AudioVisualDomainModel>): List<AudioVisualListItem> {
            val (photos, others) = jalveTec.partition { it.isPhoto }
            val items = ArrayList<AudioVisualListItem>()
            if (photos.isNotEmpty()) items.add(PhotoGalleryItem(photos))
            others.mapTo(items) { FileAudioVisualItem(it) }
            return items
        }
    }
}
