package resourcerequest

/**
 * The resources component whose resources are fetched and stored.
 */
data class ResourceLoadParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
)
