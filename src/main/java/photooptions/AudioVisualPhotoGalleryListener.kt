package photooptions

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel

/** The photo gallery as the photo options popup's host: the download the popup offers. */
interface AudioVisualPhotoGalleryListener {
    fun onDownloadClick(audioVisual: AudioVisualDomainModel)
}
