package app.ui.listeners2;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Moves one view vertically by an offset from the top it had when its helper was made. Each view
 * has one helper, kept only as long as the view.
 */
public final class OffsetHelper {
    private static final Map<View, OffsetHelper> HELPERS = new WeakHashMap<>();

    private final WeakReference<View> view;
    public final int layoutTop;

    private OffsetHelper(View view) {
        this.view = new WeakReference<>(view);
        this.layoutTop = view.getTop();
    }

    public static OffsetHelper of(View view) {
        OffsetHelper helper = HELPERS.get(view);
        if (helper == null) {
            helper = new OffsetHelper(view);
            HELPERS.put(view, helper);
        }
        return helper;
    }

    public void setOffset(int offset) {
        View view = this.view.get();
        if (view == null) {
            return;
        }
        ViewCompat.offsetTopAndBottom(view, offset - (view.getTop() - layoutTop));
    }
}
