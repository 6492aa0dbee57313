package com.quaderel.domain.venues.model

import java.io.Serializable

/**
 * A venues category of a venues component, as stored (VenuesCategoryDB).
 */
data class VenuesCategoryDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val name: String,
    @JvmField val order: Int,
) : Serializable
