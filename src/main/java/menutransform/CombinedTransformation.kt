package menutransform

import android.view.View
import transform.ViewTransformation

/** Applies each transformation in turn to the content view as the side menu opens. */
class CombinedTransformation(private val transformations: List<ViewTransformation>) : ViewTransformation {
    override fun transform(dragProgress: Float, rootView: View) {
        transformations.forEach { it.transform(dragProgress, rootView) }
    }
}
