package booking

/**
 * The filter of a booking reservation (embedded as filter_id, filter_name).
 */
data class BookingFilter(
    @JvmField val id: Int,
    @JvmField val name: String,
)
