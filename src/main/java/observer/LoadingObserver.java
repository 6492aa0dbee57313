package observer;

/** Told of each new frame state of a loading animation. */
public interface LoadingObserver<S> {
    void onUpdate(S state);
}
