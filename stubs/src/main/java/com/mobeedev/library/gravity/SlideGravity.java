// Stand-in for the sliding drawer menu library (com.mobeedev.library.gravity), which no registry
// serves: the side the menu slides in from. It gives the menu view's gravity and turns a drag
// progress into the content's horizontal offset and back.
package com.mobeedev.library.gravity;

import android.view.Gravity;

public enum SlideGravity {
    /** The menu lies on the left; the content moves right to show it. */
    LEFT(Gravity.LEFT, 1),
    /** The menu lies on the right; the content moves left to show it. */
    RIGHT(Gravity.RIGHT, -1);

    private final int menuGravity;
    private final int direction;

    SlideGravity(int menuGravity, int direction) {
        this.menuGravity = menuGravity;
        this.direction = direction;
    }

    /** The layout gravity of the menu view. */
    public int getMenuGravity() {
        return menuGravity;
    }

    /** The content's left offset for a drag progress (0 closed, 1 open) and the full drag distance. */
    public int getLeftAfterDrag(float dragProgress, int maxDrag) {
        float progress = Math.max(0f, Math.min(1f, dragProgress));
        return direction * Math.round(progress * maxDrag);
    }

    /** The drag progress (0 closed, 1 open) for the content's left offset. */
    public float getDragProgress(int left, int maxDrag) {
        if (maxDrag <= 0) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (float) (direction * left) / maxDrag));
    }
}
