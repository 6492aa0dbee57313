package com.quaderel.data.database.model.resources

import com.quaderel.domain.resources.ResourceType

/**
 * A row of resources; resourceType is stored as its value, html/css/url as the type needs them.
 */
data class ResourceDB(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val resourcesCategoryId: Int,
    @JvmField val order: Int,
    @JvmField val resourceType: ResourceType,
    @JvmField val html: String?,
    @JvmField val css: String?,
    @JvmField val url: String?,
    @JvmField val createdAt: String,
    @JvmField val updatedAt: String,
)
