package com.quaderel.domain.resources

import java.io.Serializable

/**
 * A category of a resources component with its [resources], in their order. Serializable, as the
 * category screen takes it as an argument.
 */
data class ResourceCategoryDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val name: String,
    @JvmField val order: Int,
    @JvmField val resources: List<ResourceDomainModel>,
) : Serializable
