package com.quaderel.domain.resources

import java.io.Serializable

/**
 * A web resource of a resources component: [resourceType] says whether it shows [html] with
 * [css] or opens [url].
 */
data class ResourceDomainModel(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val categoryId: Int,
    @JvmField val order: Int,
    @JvmField val resourceType: ResourceType,
    @JvmField val html: String?,
    @JvmField val css: String?,
    @JvmField val url: String?,
) : Serializable
