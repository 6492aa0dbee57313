package photoboothparams

/** A photo booth photo to publish: the attachment id of an already uploaded image. */
data class PrivaRioAddParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val attachmentId: Int,
)
