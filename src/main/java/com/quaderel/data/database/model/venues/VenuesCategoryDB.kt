package com.quaderel.data.database.model.venues

/**
 * A row of venues_categories (key venues_category_id).
 */
data class VenuesCategoryDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val name: String,
    @JvmField val order: Int,
)
