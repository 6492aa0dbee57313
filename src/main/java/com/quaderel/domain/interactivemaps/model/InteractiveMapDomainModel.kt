package com.quaderel.domain.interactivemaps.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import geometry.GeoPoint
import mapshape.ShapeType

/** An interactive map of a component: its picture ([image]) and the locations drawn on it. */
data class InteractiveMapDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val name: String,
    @JvmField val order: Int,
    @JvmField val image: AttachmentDomainModel?,
    @JvmField val locations: List<InteractiveMapLocationDetailsDomainModel>,
)

/** A location of a map with its shapes and the exhibitors standing there. */
data class InteractiveMapLocationDetailsDomainModel(
    @JvmField val location: InteractiveMapLocationDomainModel,
    @JvmField val shapes: List<InteractiveMapShapeDomainModel>,
    @JvmField val exhibitors: List<InteractiveMapExhibitorDomainModel>,
)

/** An exhibitor at a map location: enough to list it and open its details in its component. */
data class InteractiveMapExhibitorDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val name: String,
)

/**
 * A shape of a location in map-picture pixels: a rectangle or ellipse ([center], [size] or
 * [radius], [angle] in degrees) or a polygon ([points]); [color] is a #RRGGBB text, [thickness] its
 * outline width, and a transparent shape shows only its outline.
 */
data class InteractiveMapShapeDomainModel(
    @JvmField val id: Int,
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
