package photoboothparams

/** A photo booth photo to like (isLiked true) or unlike. */
data class PrivaRioLikeParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val photoId: Int,
    @JvmField val isLiked: Boolean,
)
