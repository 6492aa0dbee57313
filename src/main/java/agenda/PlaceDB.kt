package agenda

/**
 * An agenda tag embedded in sessions as their path and place (the path_* / place_* columns):
 * id, the tag text (value), its colour (hex), eventId and order.
 */
data class PlaceDB(
    @JvmField val id: Int,
    @JvmField val value: String,
    @JvmField val hex: String,
    @JvmField val eventId: Int,
    @JvmField val order: Int,
)
