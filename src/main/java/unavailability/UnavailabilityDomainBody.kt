package unavailability

import scheduleitem.UnavailabilityItem

/**
 * What the user sends as unavailable in an event (UnavailabilityStorage.sendUnavailability): all
 * ranges of all days, which replace the ranges stored before.
 */
data class UnavailabilityDomainBody(
    @JvmField val eventId: Int,
    @JvmField val unavailability: List<UnavailabilityItem>,
)
