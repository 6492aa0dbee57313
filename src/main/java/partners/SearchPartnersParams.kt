package partners

/** A search of the stored partners of one component by a text in their name or subname. */
data class SearchPartnersParams(
    @JvmField val componentId: Int,
    @JvmField val searchText: String?,
)
