package values;

/** One frame of a dot spinner: the dot's and the reverse dot's color and scale. */
public final class DotAnimationState {
    public int color;
    public int colorReverse;
    public int scale;
    public int scaleReverse;
}
