package com.quaderel.app.ui.event.jalvetec.photoviewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel

/** The photo viewer: which of the gallery's photos is shown, kept across configuration changes. */
class JalveTecPhotoViewerViewModel : ViewModel() {

    val positionLiveData = MutableLiveData<Int>()

    /** Starts at the tapped photo, unless a photo is already shown. */
    fun start(photos: List<AudioVisualDomainModel>, selected: AudioVisualDomainModel) {
        if (positionLiveData.value == null) {
            positionLiveData.value = photos.indexOfFirst { it.id == selected.id }.coerceAtLeast(0)
        }
    }

    fun onPhotoSelected(position: Int) {
        if (positionLiveData.value != position) positionLiveData.value = position
    }
}
