package com.quaderel.data.database.model.partners

/**
 * A row of partners_categories.
 */
data class PartnersCategoryDB(
    @JvmField val id: Int,
    @JvmField val partnersComponentId: Int,
    @JvmField val level: Int,
    @JvmField val order: Int,
    @JvmField val name: String,
)
