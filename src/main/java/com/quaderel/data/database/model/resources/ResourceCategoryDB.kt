package com.quaderel.data.database.model.resources

/**
 * A row of resource_categories; createdAt and updatedAt are the server's date strings.
 */
data class ResourceCategoryDB(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val eventComponentId: Int,
    @JvmField val order: Int,
    @JvmField val createdAt: String,
    @JvmField val updatedAt: String,
)
