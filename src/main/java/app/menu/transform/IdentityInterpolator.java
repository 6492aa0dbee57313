/*
 * Returns its input unchanged, giving linear timing where an Interpolator is required.
 */
package app.menu.transform;

import android.view.animation.Interpolator;

public final class IdentityInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        return input;
    }
}
