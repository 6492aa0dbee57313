package com.quaderel.domain.interactivemaps.model

import java.io.Serializable

/** A location (an exhibitor's stand, a room) on an interactive map (an interactive_map_locations row). */
data class InteractiveMapLocationDomainModel(
    @JvmField val id: Int,
    @JvmField val interactiveMapId: Int,
    @JvmField val name: String,
) : Serializable
