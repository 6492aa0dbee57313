/*
 * Turns every location's shapes into figures the map can draw. execute wraps toFigures in a
 * deferred Single and passes it through the base class's applySchedulers; toFigures can also be
 * called directly with no scheduler. A shape that lacks the data its kind needs is skipped instead
 * of failing the whole list, and every figure of one location gets that location's index and name.
 */
package com.quaderel.app.ui.event.interactivemap.usecase

import android.graphics.Path
import android.graphics.RectF
import android.util.DisplayMetrics
import app.map.shape.MapShape
import app.map.shape.PathShape
import app.map.shape.RotatableShape
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel
import facadeimpl.SchedulersFacadeImpl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import shapes.EllipseShapeType
import shapes.PolygonShapeType
import usecase.UseCase

/**
 * The shapes of a map's locations as the figures the map widget draws and hit-tests, in map-picture
 * pixels: a rectangle or ellipse turned by its angle, a polygon as a path. Each figure's layer is
 * its location's index in the map's locations.
 */
class GetMapPointsUseCase(schedulersFacade: SchedulersFacade) :
    UseCase(AndroidSchedulers.mainThread(), (schedulersFacade as SchedulersFacadeImpl).io(), 2) {

    /**
     * Nothing is built until subscription, and an exception thrown while building figures reaches
     * the subscriber as the Single's error.
     */
    fun execute(map: InteractiveMapDomainModel, displayMetrics: DisplayMetrics?): Single<List<MapShape>> =
        applySchedulers(Single.fromCallable { toFigures(map, displayMetrics) })

    companion object {

        @JvmStatic
        fun toFigures(map: InteractiveMapDomainModel, displayMetrics: DisplayMetrics?): List<MapShape> =
            map.locations.flatMapIndexed { index, details ->
                details.shapes.mapNotNull { shape ->
                    val name = details.location.name
                    val width = shape.thickness.toFloat()
                    // Only polygons have a branch of their own; any other type becomes a rotatable
                    // shape, an ellipse for EllipseShapeType and a rectangle for anything else.
                    when (shape.type) {
                        is PolygonShapeType -> {
                            // A polygon with null or empty points gives no figure.
                            val points = shape.points?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                            val path = Path().apply {
                                moveTo(points[0].x.toFloat(), points[0].y.toFloat())
                                points.drop(1).forEach { lineTo(it.x.toFloat(), it.y.toFloat()) }
                                // close() adds the edge from the last point back to the first, so
                                // three points make a triangle.
                                close()
                            }
                            // The bounding box of the points, for example (10,20), (50,5) and
                            // (30,40) give left 10, top 5, right 50 and bottom 40.
                            val bounds = RectF(points.minOf { it.x }.toFloat(), points.minOf { it.y }.toFloat(),
                                points.maxOf { it.x }.toFloat(), points.maxOf { it.y }.toFloat())
                            // The last argument is a new Path copied from the first, so later
                            // changes to one do not reach the other.
                            PathShape(bounds, index, name, false, shape.color, width, displayMetrics, shape.isTransparent, path, Path(path))
                        }
                        else -> {
                            val center = shape.center ?: return@mapNotNull null
                            // An ellipse is given by its radii, a rectangle by its size.
                            val isEllipse = shape.type is EllipseShapeType
                            val half = if (isEllipse) shape.radius else shape.size?.let { geometry.GeoPoint(it.x / 2, it.y / 2) }
                            half ?: return@mapNotNull null
                            // The bounds are the center plus and minus the half extent, for
                            // example center (200,150) with size 100×60 gives half (50,30) and
                            // bounds left 150, top 120, right 250, bottom 180.
                            val bounds = RectF((center.x - half.x).toFloat(), (center.y - half.y).toFloat(),
                                (center.x + half.x).toFloat(), (center.y + half.y).toFloat())
                            // A missing angle means no turn, and the last argument is 0 for an
                            // ellipse and 1 for a rectangle.
                            RotatableShape(bounds, index, name, false, shape.color, width, displayMetrics, shape.isTransparent,
                                shape.angle ?: 0f, if (isEllipse) 0 else 1)
                        }
                    }
                }
            }
    }
}
