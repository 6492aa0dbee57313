package photoboothparams

/** A photo booth photo to show (observed as stored). */
data class PrivaRioPhotoParams(
    @JvmField val photoId: Int,
)
