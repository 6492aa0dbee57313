package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import geometry.GeoPoint

/**
 * An interactive map of an event component: its picture and the locations drawn on it.
 */
data class InteractiveMapResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("image")
    val image: AttachmentResponse?,
    @SerializedName("locations")
    val locations: List<InteractiveMapLocationResponse>,
)

/** A location (a stand, a room) of a map: its shapes and the exhibitors standing there. */
data class InteractiveMapLocationResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("exhibitor_ids")
    val exhibitorIds: List<Int>?,
    @SerializedName("shapes")
    val shapes: List<InteractiveMapShapeResponse>,
)

/**
 * A shape of a location in map-picture pixels: a "rectangle" or "ellipse" (center, size or radius,
 * angle in degrees) or a "polygon" (points).
 */
data class InteractiveMapShapeResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("thickness")
    val thickness: Int,
    @SerializedName("angle")
    val angle: Float?,
    @SerializedName("is_transparent")
    val isTransparent: Boolean,
    @SerializedName("points")
    val points: List<GeoPoint>?,
    @SerializedName("center")
    val center: GeoPoint?,
    @SerializedName("size")
    val size: GeoPoint?,
    @SerializedName("radius")
    val radius: GeoPoint?,
)
