/*
 * Declares the rectangle kind of ShapeType as a stateless singleton object.
 */
package shapes

import mapshape.ShapeType

object RectangleShapeType : ShapeType()
