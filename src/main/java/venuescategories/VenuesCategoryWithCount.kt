package venuescategories

import com.quaderel.domain.venues.model.VenuesCategoryDomainModel

/**
 * A venues category with the number of its venues (a row of the venues categories list).
 */
data class VenuesCategoryWithCount(
    @JvmField val category: VenuesCategoryDomainModel,
    @JvmField val count: Int,
)
