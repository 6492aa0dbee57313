package values;

/** One frame of a progress spinner: the animated value. */
public final class ProgressAnimationState {
    public int animatedValue;
}
