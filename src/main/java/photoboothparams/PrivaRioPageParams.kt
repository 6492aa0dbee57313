package photoboothparams

/** The photo booth whose photos are loaded. */
data class PrivaRioPageParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
)
