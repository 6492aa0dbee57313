package animations;

import observer.LoadingObserver;
import values.ProgressAnimationState;

/** A progress spinner's current frame state and the observer told of each new frame. */
public final class ProgressSpinnerDrawable {
    public final ProgressAnimationState state = new ProgressAnimationState();
    public LoadingObserver<ProgressAnimationState> listener;
}
