package booking

/**
 * The day of a booking reservation (embedded as day_id, day_date).
 */
data class BookingDay(
    @JvmField val id: Int,
    @JvmField val date: String,
)
