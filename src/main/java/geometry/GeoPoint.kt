package geometry

/**
 * A point of an interactive map shape (the *_x and *_y columns; Gson JSON inside points).
 */
data class GeoPoint(
    @JvmField val x: Double,
    @JvmField val y: Double,
)
