package util;

import android.os.Looper;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * Checks for view event streams, which may only be subscribed to on the main thread.
 */
public final class FlowableUtils {

    private FlowableUtils() {
    }

    /**
     * True on the main thread. Elsewhere the observer gets an empty disposable and an
     * IllegalStateException, and the caller must not subscribe it.
     */
    public static boolean canSubscribe(Observer observer) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        observer.onSubscribe(Disposables.empty());
        observer.onError(new IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
        return false;
    }

    /** Shows the text in the given colour (a lead response's label). */
    public static void setColor(TextView view, String text, int color) {
        view.setText(text);
        view.setTextColor(color);
    }
}
