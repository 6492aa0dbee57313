/*
 * Keeps a ProgressOverlay's visibility in step with its alpha fade. The overlay is made visible as
 * a fade-in starts and hidden only once a fade-out ends, so both fades stay visible on screen.
 * Each callback acts only in its own mode and otherwise falls through to AnimatorListenerAdapter's
 * empty handler.
 */
package ui.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

import extensions.ViewExtensionsKt;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {

    public final ProgressOverlay owner;
    // 0 = hide overlay when the fade ends, 1 = show overlay when the fade starts
    public final int mode;

    public FadeAnimatorListener(ProgressOverlay owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Throws if the animator is null; hiding waits until the alpha has reached its end
                // value.
                Intrinsics.checkNotNullParameter(animator, "animator");
                ViewExtensionsKt.hide(owner.progressOverlay);
                break;
            default:
                // In mode 1 the end of the fade needs no action.
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animator");
                // Showing before the alpha starts rising lets a previously hidden overlay fade in.
                ViewExtensionsKt.show(owner.progressOverlay);
                break;
            default:
                // In mode 0 the start of the fade needs no action.
                super.onAnimationStart(animator);
                break;
        }
    }
}
