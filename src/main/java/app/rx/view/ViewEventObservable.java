/*
 * Observable over one view's events, with kind picking the source: 0 and 1 attach a
 * TextWatcherDisposable of that kind, any other kind treats the view as a CompoundButton and
 * reports checked changes. Each subscription gets its own listener, which is also its disposable.
 */
package app.rx.view;

import android.widget.CompoundButton;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import util.FlowableUtils;

public final class ViewEventObservable extends Observable {
    public final int kind;
    public final TextView view;

    public ViewEventObservable(TextView textView, int i) {
        this.kind = i;
        this.view = textView;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        int i = this.kind;
        TextView textView = this.view;
        switch (i) {
            case 0: {
                TextWatcherDisposable textWatcherDisposable = new TextWatcherDisposable(textView, observer, 0);
                // The observer receives its disposable before the listener is attached, so it can
                // dispose before any event arrives.
                observer.onSubscribe(textWatcherDisposable);
                textView.addTextChangedListener(textWatcherDisposable);
                return;
            }
            case 1: {
                TextWatcherDisposable textWatcherDisposable2 = new TextWatcherDisposable(textView, observer, 1);
                observer.onSubscribe(textWatcherDisposable2);
                textView.addTextChangedListener(textWatcherDisposable2);
                return;
            }
            default:
                // A listener is attached only when canSubscribe returns true; otherwise the
                // subscription registers nothing.
                if (FlowableUtils.canSubscribe(observer)) {
                    CompoundButton compoundButton = (CompoundButton) textView;
                    CheckedChangeDisposable checkedChangeDisposable = new CheckedChangeDisposable(compoundButton, observer);
                    observer.onSubscribe(checkedChangeDisposable);
                    // A button keeps a single checked-change listener, so a new subscription
                    // replaces the previous one.
                    compoundButton.setOnCheckedChangeListener(checkedChangeDisposable);
                    return;
                }
                return;
        }
    }
}
