package animations;

import observer.LoadingObserver;
import values.DotAnimationState;

/** A dot spinner's current frame state and the observer told of each new frame. */
public final class DotSpinnerDrawable {
    public final DotAnimationState state = new DotAnimationState();
    public LoadingObserver<DotAnimationState> listener;
}
