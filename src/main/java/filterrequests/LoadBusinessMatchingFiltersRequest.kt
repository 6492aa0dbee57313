package filterrequests

/** The event whose business-matching filters of the current user are loaded. */
data class LoadBusinessMatchingFiltersRequest(
    @JvmField val eventId: Int,
)
