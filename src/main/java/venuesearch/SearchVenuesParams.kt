package venuesearch

/**
 * A venues search: the venues of the component whose name contains the query.
 */
data class SearchVenuesParams(
    @JvmField val searchQuery: String,
    @JvmField val componentId: Int,
)
