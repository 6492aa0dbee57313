package mapshape;

/**
 * The kind of an interactive map shape: shapes.RectangleShapeType, EllipseShapeType or
 * PolygonShapeType, stored as "rectangle", "ellipse" or "polygon".
 */
public abstract class ShapeType {
}
