package jalvetec

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel

/** The photo gallery screen as its photos' host: a photo tapped, a photo held for its options. */
interface JalveTecCallbacks {
    fun onPhotoClick(audioVisual: AudioVisualDomainModel)

    fun onPhotoLongClick(audioVisual: AudioVisualDomainModel, view: android.view.View)
}
