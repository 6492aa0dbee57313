package animations;

import observer.LoadingObserver;
import values.RingAnimationState;

/** A ring spinner's current frame state and the observer told of each new frame. */
public final class RingSpinnerDrawable {
    public final RingAnimationState state = new RingAnimationState();
    public LoadingObserver<RingAnimationState> listener;
}
