/*
 * Serves as one ValueAnimator update listener for many animations, with kind choosing how the
 * target is cast and what each frame does. Most branches read the animated value and push it into
 * the target: scrim visibility, shape interpolation, tab scroll, button alpha, title expansion or
 * drawer scrim fraction. The spinner branches copy named values into a drawable's state object and
 * report it to its LoadingObserver; the rest hand the animator to an AnimationUpdater or only
 * invalidate a view. Each cast assumes the constructor paired the target with the matching kind.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.wdullaer.materialdatetimepicker.time.RadialSelectorView;
import com.wdullaer.materialdatetimepicker.time.RadialTextsView;

import java.lang.ref.WeakReference;

import animations.AnimationUpdater;
import animations.DotSpinnerDrawable;
import animations.ProgressSpinnerDrawable;
import animations.RingSpinnerDrawable;
import drawer.DrawerScrim;
import observer.LoadingObserver;
import values.DotAnimationState;
import values.ProgressAnimationState;
import values.RingAnimationState;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Either the target itself or, for kind 12, a WeakReference to it; its type must match the
     * cast of the chosen kind.
     */
    public final Object target;
    public int kind;

    public ViewAnimationListener(RadialSelectorView view) {
        this.kind = 12;
        // Held weakly so the animation does not keep the view alive
        this.target = new WeakReference<>(view);
    }

    /**
     * Kind 13 has no case, so every frame takes the default branch and redraws the texts view.
     */
    public ViewAnimationListener(RadialTextsView _outer) {
        this(_outer, 13);
    }


    /**
     * The target is held strongly. Any kind outside 0 to 12 reaches the default branch and is cast
     * to RadialTextsView.
     */
    public ViewAnimationListener(Object obj, int arg1) {
        this.kind = arg1;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj = this.target;
        // The unnamed animated value's type must match each branch: Integer for kinds 0, 2 and 11,
        // Float for 1, 3, 4 and 5; a mismatch throws ClassCastException on the first frame.
        switch (this.kind) {
            case 0: {
                ((CollapsingToolbarLayout) obj).setScrimsShown(((Integer) valueAnimator.getAnimatedValue()).intValue() > 0, false);
                return;
            }
            case 1: {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) obj;
                if (shapeDrawable != null) {
                    // Invalidates only when the value actually changes, so repeated equal frames
                    // cause no redraw. A null drawable makes the frame a no-op. The path is marked
                    // dirty first, so the next draw rebuilds from the new interpolation.
                    shapeDrawable.setInterpolation(floatValue);
                    return;
                }
                return;
            }
            case 2: {
                TabLayout tabLayout = (TabLayout) obj;
                Integer num = (Integer) valueAnimator.getAnimatedValue();
                // Scrolls to the animated x position in pixels, keeping y at 0.
                tabLayout.scrollTo(num.intValue(), 0);
                return;
            }
            case 3: {
                ((CheckableImageButton) obj).setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            }
            case 4: {
                CollapsingTextHelper textHelper = (CollapsingTextHelper) obj;
                // Sets the collapsing title's expansion fraction from the animated Float.
                textHelper.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            }
            case 5: {
                DrawerScrim drawerScrim = (DrawerScrim) obj;
                // The fraction is stored first; with no drawer view the value is kept but no
                // redraw is requested.
                drawerScrim.fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View drawerView = drawerScrim.drawerView;
                if (drawerView != null) {
                    drawerView.invalidate();
                    return;
                }
                return;
            }
            case 6: {
                AnimationUpdater animationUpdater = (AnimationUpdater) obj;
                // Kinds 6, 9 and 10 behave alike: the whole animator is passed to the
                // AnimationUpdater and no value is read here.
                animationUpdater.handleUpdate(valueAnimator);
                return;
            }
            case 7: {
                RingSpinnerDrawable ringSpinnerDrawable = (RingSpinnerDrawable) obj;
                // getClass() serves as a null check: a null drawable throws NullPointerException
                // before any value is read.
                ringSpinnerDrawable.getClass();
                // Each name must be an Integer property of the animator; an unknown name makes
                // getAnimatedValue return null and the unboxing throws.
                int color = (int) ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int colorReverse = (int) ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                int radius = (int) ((Integer) valueAnimator.getAnimatedValue("ANIMATION_RADIUS")).intValue();
                int radiusReverse = (int) ((Integer) valueAnimator.getAnimatedValue("ANIMATION_RADIUS_REVERSE")).intValue();
                int stroke = (int) ((Integer) valueAnimator.getAnimatedValue("ANIMATION_STROKE")).intValue();
                int strokeReverse = (int) ((Integer) valueAnimator.getAnimatedValue("ANIMATION_STROKE_REVERSE")).intValue();
                // The state object is changed in place, so the observer gets the same instance
                // every frame with all six fields from this frame.
                RingAnimationState ringAnimationState = ringSpinnerDrawable.state;
                ringAnimationState.color = color;
                ringAnimationState.colorReverse = colorReverse;
                ringAnimationState.radius = radius;
                ringAnimationState.radiusReverse = radiusReverse;
                ringAnimationState.stroke = stroke;
                ringAnimationState.strokeReverse = strokeReverse;
                LoadingObserver loadingObserver = ringSpinnerDrawable.listener;
                // Without a listener the state still advances but is not reported.
                if (loadingObserver != null) {
                    loadingObserver.onUpdate(ringAnimationState);
                    return;
                }
                return;
            }
            case 8: {
                DotSpinnerDrawable dotSpinnerDrawable = (DotSpinnerDrawable) obj;
                dotSpinnerDrawable.getClass();
                // Same pattern as the ring branch with four named values, a colour pair and a
                // scale pair.
                int color = (int) ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int colorReverse = (int) ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                int scale = (int) ((Integer) valueAnimator.getAnimatedValue("ANIMATION_SCALE")).intValue();
                int scaleReverse = (int) ((Integer) valueAnimator.getAnimatedValue("ANIMATION_SCALE_REVERSE")).intValue();
                DotAnimationState dotAnimationState = dotSpinnerDrawable.state;
                dotAnimationState.color = color;
                dotAnimationState.colorReverse = colorReverse;
                dotAnimationState.scale = scale;
                dotAnimationState.scaleReverse = scaleReverse;
                LoadingObserver loadingObserver2 = dotSpinnerDrawable.listener;
                if (loadingObserver2 != null) {
                    loadingObserver2.onUpdate(dotAnimationState);
                    return;
                }
                return;
            }
            case 9: {
                AnimationUpdater animationUpdater2 = (AnimationUpdater) obj;
                animationUpdater2.handleUpdate(valueAnimator);
                return;
            }
            case 10: {
                AnimationUpdater progressFragment = (AnimationUpdater) obj;
                progressFragment.handleUpdate(valueAnimator);
                return;
            }
            case 11: {
                ProgressSpinnerDrawable progressSpinnerDrawable = (ProgressSpinnerDrawable) obj;
                progressSpinnerDrawable.getClass();
                // The single unnamed Integer becomes the progress state's animatedValue.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ProgressAnimationState progressAnimationState = progressSpinnerDrawable.state;
                progressAnimationState.animatedValue = intValue;
                LoadingObserver loadingObserver3 = progressSpinnerDrawable.listener;
                if (loadingObserver3 != null) {
                    loadingObserver3.onUpdate(progressAnimationState);
                    return;
                }
                return;
            }
            case 12: {
                // After the selector view is collected, get() returns null and the frame does
                // nothing.
                View view = (RadialSelectorView) ((WeakReference) obj).get();
                if (view != null) {
                    view.invalidate();
                    return;
                }
                return;
            }
            default: {
                ((RadialTextsView) obj).invalidate();
                return;
            }
        }
    }
}
