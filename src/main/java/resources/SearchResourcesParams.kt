package resources

/**
 * A search of the stored resources of a resources component by a text in their title. [showAll]
 * is the resources screen's "all categories" view; the search covers every category of the
 * component either way. [eventId] is the component's event.
 */
data class SearchResourcesParams(
    @JvmField val componentId: Int,
    @JvmField val eventId: Int,
    @JvmField val searchQuery: String,
    @JvmField val showAll: Boolean,
)
