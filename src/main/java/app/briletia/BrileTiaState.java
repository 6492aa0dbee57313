package app.briletia;

/**
 * A state of a session's rating: the average rating loaded, or rating not open yet.
 */
public abstract class BrileTiaState {
}
