package venuesdb

import com.quaderel.data.database.model.venues.VenuesCategoryDB

/**
 * A venues category row with the number of its stored venues.
 */
data class VenuesCategoryCountRow(
    @JvmField val category: VenuesCategoryDB,
    @JvmField val count: Int,
)
