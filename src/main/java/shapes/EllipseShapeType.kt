/*
 * Declares the ellipse kind of ShapeType as a stateless singleton object.
 */
package shapes

import mapshape.ShapeType

object EllipseShapeType : ShapeType()
