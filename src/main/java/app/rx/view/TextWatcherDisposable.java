/*
 * Relays a TextView's text changes to an Rx Observer, with kind picking the callback: kind 0 emits
 * a QuizAnswerTextBinding of the view and Editable after each change, any other kind emits the new
 * text from onTextChanged. ViewEventObservable registers it as a text watcher, and disposal
 * removes it.
 */
package app.rx.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

public final class TextWatcherDisposable extends MainThreadDisposable implements TextWatcher {
    public final int kind;
    public final TextView textView;
    public final Observer observer;

    public TextWatcherDisposable(TextView textView, Observer observer, int i) {
        this.kind = i;
        this.textView = textView;
        this.observer = observer;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Other kinds report from onTextChanged instead, so each change is emitted once.
        if (this.kind != 0) {
            return;
        }
        if (isDisposed()) {
            return;
        }
        this.observer.onNext(new QuizAnswerTextBinding(this.textView, editable));
    }

    @Override
    public final void onDispose() {
        // Every kind is registered as a text watcher, so both branches remove it the same way.
        switch (this.kind) {
            case 0:
                this.textView.removeTextChangedListener(this);
                return;
            default:
                this.textView.removeTextChangedListener(this);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        if (this.kind == 0) {
            return;
        }
        if (isDisposed()) {
            return;
        }
        this.observer.onNext(text);
    }
}
