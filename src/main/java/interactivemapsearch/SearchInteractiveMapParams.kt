package interactivemapsearch

/** A search of the stored locations of an interactive map component's maps by a text in their name. */
data class SearchInteractiveMapParams(
    @JvmField val componentId: Int,
    @JvmField val searchQuery: String,
)
