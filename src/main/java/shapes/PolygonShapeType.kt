/*
 * Declares the polygon kind of ShapeType as a stateless singleton object.
 */
package shapes

import mapshape.ShapeType

object PolygonShapeType : ShapeType()
