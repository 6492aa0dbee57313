/*
 * Forwards a CompoundButton's checked-state changes to an Rx Observer as Boolean values until
 * disposed, when the button's listener is cleared.
 */
package app.rx.view;

import android.widget.CompoundButton;

import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

public final class CheckedChangeDisposable extends MainThreadDisposable implements CompoundButton.OnCheckedChangeListener {
    public final CompoundButton button;
    public final Observer observer;

    public CheckedChangeDisposable(CompoundButton compoundButton, Observer observer) {
        this.button = compoundButton;
        this.observer = observer;
    }

    @Override
    public final void onDispose() {
        this.button.setOnCheckedChangeListener(null);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Drops callbacks that arrive after disposal but before the listener is removed.
        if (isDisposed()) {
            return;
        }
        this.observer.onNext(z);
    }
}
