package venuesdb

import com.quaderel.data.database.model.venues.VenueDB
import com.quaderel.data.database.model.venues.VenuesCategoryDB

/**
 * The venue categories of a venues component and all their venues (linked by venuesCategoryId).
 */
data class VenuesCategoriesWithVenuesDB(
    @JvmField val venuesCategories: List<VenuesCategoryDB>,
    @JvmField val venues: List<VenueDB>,
)
