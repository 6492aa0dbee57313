/*
 * Shrinks a view and shifts it up and left as a transition progresses: the factor runs through an
 * eased curve, the scale falls from 1 toward minScale, and translations make up for the lost size
 * with verticalOffset added in proportion. The constructor picks the curve by looking up
 * DECELERATE in InterpolationTypeMap and switching on the case number.
 */
package app.menu.transform;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import com.quaderel.app.menu.transformations.TopLeftCornerTransformation;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import transform.ViewTransformation;

public final class ScaleTransformation implements ViewTransformation {
    /**
     * Scale reached at progress 1; the constructor sets it to 0.75.
     */
    public float minScale;
    public final Interpolator interpolator;
    /**
     * Extra downward shift in pixels at progress 1; 0 unless assigned.
     */
    public int verticalOffset;

    public ScaleTransformation() {
        TopLeftCornerTransformation.InterpolationType topLeftCornerTransformation$InterpolationType = TopLeftCornerTransformation.InterpolationType.DECELERATE;
        Intrinsics.checkNotNullParameter(topLeftCornerTransformation$InterpolationType, "interpolationType");
        this.minScale = 0.75f;
        Interpolator interpolator = null;
        // DECELERATE's slot holds 3, so a DecelerateInterpolator is chosen; an unset slot of 0
        // reaches the default and throws NoWhenBranchMatchedException.
        switch (InterpolationTypeMap.$SwitchMap$com$quaderel$app$menu$transformations$TopLeftCornerTransformation$InterpolationType[topLeftCornerTransformation$InterpolationType.ordinal()]) {
            case 1:
                interpolator = new IdentityInterpolator();
                break;
            case 2:
                interpolator = new AccelerateInterpolator();
                break;
            case 3:
                interpolator = new DecelerateInterpolator();
                break;
            case 4:
                interpolator = new AccelerateDecelerateInterpolator();
                break;
            case 5:
                interpolator = new AnticipateInterpolator();
                break;
            case 6:
                interpolator = new OvershootInterpolator();
                break;
            case 7:
                interpolator = new AnticipateOvershootInterpolator();
                break;
            case 8:
                interpolator = new BounceInterpolator();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.interpolator = interpolator;
    }

    @Override
    public final void transform(float interpolationFactor, View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        float process = this.interpolator.getInterpolation(interpolationFactor);
        // With minScale 0.75 and progress 0.5, scale = 1 - 0.25 * 0.5 = 0.875.
        float scale = 1.0f - ((1.0f - this.minScale) * process);
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
        // Scaling is about the view's pivot, by default its centre, so moving up by half the lost
        // height keeps the top edge in place: height 800 at scale 0.875 gives -50, plus
        // verticalOffset times progress.
        rootView.setTranslationY((((((float) rootView.getHeight()) * (1.0f - scale)) * -1.0f) / 2.0f) + (((float) this.verticalOffset) * process));
        // Unlike Y, the X shift is also multiplied by progress: width 400, scale 0.875 and
        // progress 0.5 give -25 * 0.5 = -12.5.
        rootView.setTranslationX((-(((float) rootView.getWidth()) * (1.0f - scale)) / 2.0f) * process);
    }
}
