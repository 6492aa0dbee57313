package jalvetec

/** A search of the stored audio-visual items of a component by a text in their name. */
data class SearchJalveTecParams(
    @JvmField val searchQuery: String,
    @JvmField val componentId: Int,
)
