package speakers

/** A search of the stored speakers of a speakers component by a text in their name, company or position. */
data class SearchSpeakersParams(
    @JvmField val searchQuery: String,
    @JvmField val componentId: Int,
)
