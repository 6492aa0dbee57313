package elroro

import privario.PrivaRioDomainModel

/** The photo booth screen as its photos' host: a photo tapped (opens it), a photo held (its actions). */
interface PrivaRioHostCallbacks {
    fun onPhotoClick(photo: PrivaRioDomainModel)

    fun onPhotoLongClick(photo: PrivaRioDomainModel)
}
