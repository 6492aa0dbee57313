package booking

/**
 * The place of a booking reservation (embedded as place_id, place_buildingName, place_roomName).
 */
data class BookingPlace(
    @JvmField val id: Int,
    @JvmField val buildingName: String,
    @JvmField val roomName: String,
)
