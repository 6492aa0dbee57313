package com.quaderel.data.database.model.interactivemap

/**
 * A row of interactive_map_locations (interactive_map_location_id, interactiveMapId, name).
 */
data class InteractiveMapLocationDB(
    @JvmField val id: Int,
    @JvmField val interactiveMapId: Int,
    @JvmField val name: String,
)
