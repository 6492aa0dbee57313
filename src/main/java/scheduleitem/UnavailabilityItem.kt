package scheduleitem

/**
 * A time the user is not available in an event: from [start] to [end], in milliseconds since the
 * epoch (what the availability screen sends to the server).
 */
data class UnavailabilityItem(
    @JvmField val eventId: Int,
    @JvmField val start: Long,
    @JvmField val end: Long,
)
