package com.quaderel.data.database.model.interactivemap

/**
 * A row of interactive_map_location_exhibitor_join: one exhibitor shown at one map location.
 */
data class InteractiveMapLocationExhibitorJoinDB(
    @JvmField val interactiveMapLocationId: Int,
    @JvmField val exhibitorId: Int,
)
