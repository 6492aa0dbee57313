package app.rx.view;

import android.text.Editable;
import android.widget.TextView;

/**
 * A text change after it happened: the view and its editable.
 */
public final class QuizAnswerTextBinding {
    public final TextView view;
    public final Editable editable;

    public QuizAnswerTextBinding(TextView view, Editable editable) {
        this.view = view;
        this.editable = editable;
    }
}
