package exhibitorsearch

/** A search of the stored exhibitors of a component by a text in their name, subname or tags. */
data class ExhibitorsSearchParams(
    @JvmField val componentId: Int,
    @JvmField val searchQuery: String,
)
