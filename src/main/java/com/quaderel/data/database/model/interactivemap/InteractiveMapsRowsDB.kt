package com.quaderel.data.database.model.interactivemap

/** The rows of an interactive map component's maps as the server sends them, ready to be stored. */
data class InteractiveMapsRowsDB(
    @JvmField val maps: List<InteractiveMapDB>,
    @JvmField val locations: List<InteractiveMapLocationDB>,
    @JvmField val shapes: List<InteractiveMapShapeDB>,
    @JvmField val exhibitorJoins: List<InteractiveMapLocationExhibitorJoinDB>,
)
