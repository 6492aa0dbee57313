package animations;

import android.animation.ValueAnimator;

/** Takes each frame of a running animator whole. */
public interface AnimationUpdater {
    void handleUpdate(ValueAnimator animator);
}
