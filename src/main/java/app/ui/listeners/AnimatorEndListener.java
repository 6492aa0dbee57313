package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

import com.quaderel.app.ui.global.joinevent.access.AccessCodePopup;

/**
 * What happens when an animation ends, picked by kind (animators. / anim.AnimatorEndListener are
 * this class): 6 the faded-out activity finishes (EventTagPickerActivity), 7 the access code popup
 * closes once its exit animation is over. Other kinds do nothing yet: each is added with its caller.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final Object owner;
    public final int kind;

    public AnimatorEndListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 6:
                ((Activity) owner).finish();
                return;
            case 7:
                AccessCodePopup.dismissWithoutAnimation((AccessCodePopup) owner);
                return;
            default:
                return;
        }
    }
}
