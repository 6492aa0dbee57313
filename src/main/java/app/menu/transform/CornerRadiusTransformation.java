/*
 * Rounds the corners of a view's background as a transition progresses: the factor is eased by a
 * decelerate curve, clamped to 0..1 and scaled to a radius of up to 18 dp, which is written into
 * the background when it is a GradientDrawable.
 */
package app.menu.transform;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;
import transform.ViewTransformation;

public final class CornerRadiusTransformation implements ViewTransformation {
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator();
    public float density;
    public boolean initialized;

    @Override
    public final void transform(float interpolationFactor, View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // Density is read once, on the first call, and reused on later calls.
        if (!this.initialized) {
            this.density = rootView.getResources().getDisplayMetrics().density;
            this.initialized = true;
        }
        float process = this.interpolator.getInterpolation(interpolationFactor);
        float maxRadius = 18.0f * this.density;
        if (process < 0.0f) {
            process = 0.0f;
        } else if (process > 1.0f) {
            process = 1.0f;
        }
        // With density 2 and factor 0.5 the eased value is 0.75, giving 36 * 0.75 = 27 px.
        float currentRadius = maxRadius * process;
        Drawable background = rootView.getBackground();
        // mutate() keeps the change off drawables that share state with other views; other
        // background types are left untouched.
        Drawable mutateBackground = background != null ? background.mutate() : null;
        if (mutateBackground instanceof GradientDrawable) {
            ((GradientDrawable) mutateBackground).setCornerRadius(currentRadius);
            rootView.invalidate();
        }
    }
}
