// Stand-in for the sliding drawer menu library (see com.mobeedev.library.gravity.SlideGravity),
// which no registry serves: a transformation of the content view as the menu opens.
package transform;

import android.view.View;

public interface ViewTransformation {
    /** Applies the transformation for a drag progress between 0 (closed) and 1 (open). */
    void transform(float dragProgress, View rootView);
}
