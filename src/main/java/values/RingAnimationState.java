package values;

/** One frame of a ring spinner: the ring's and the reverse ring's color, radius and stroke. */
public final class RingAnimationState {
    public int color;
    public int colorReverse;
    public int radius;
    public int radiusReverse;
    public int stroke;
    public int strokeReverse;
}
