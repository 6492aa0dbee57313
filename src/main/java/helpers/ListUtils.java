package helpers;

import android.graphics.Rect;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

/** The small helpers the options popups share. */
public final class ListUtils {

    private ListUtils() {
    }

    /** An empty rectangle for a popup's touch test; event must not be null (name is its parameter's name). */
    public static Rect createRect(MotionEvent event, String name) {
        Intrinsics.checkNotNullParameter(event, name);
        return new Rect();
    }
}
