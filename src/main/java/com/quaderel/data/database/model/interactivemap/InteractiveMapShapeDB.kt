package com.quaderel.data.database.model.interactivemap

import geometry.GeoPoint
import mapshape.ShapeType

/**
 * A row of interactive_map_shapes. type is stored as its name text, points as Gson JSON, and the
 * center, size and radius points as the center_x/_y, size_x/_y and radius_x/_y columns.
 */
data class InteractiveMapShapeDB(
    @JvmField val id: Int,
    @JvmField val interactiveMapLocationId: Int,
    @JvmField val type: ShapeType,
    @JvmField val color: String,
    @JvmField val thickness: Int,
    @JvmField val angle: Float?,
    @JvmField val isTransparent: Boolean,
    @JvmField val points: List<GeoPoint>?,
    @JvmField val center: GeoPoint?,
    @JvmField val size: GeoPoint?,
    @JvmField val radius: GeoPoint?,
)
