package filterrequests

/**
 * Which stored business matching filter groups to observe: those joined to componentId, or with
 * no component, all groups of the event.
 */
data class ObserveBusinessMatchingFiltersRequest(
    @JvmField val eventId: Int,
    @JvmField val componentId: Number?,
)
