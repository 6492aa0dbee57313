package editoraction;

import android.view.KeyEvent;
import android.widget.TextView;

import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupView2;

import kotlin.jvm.functions.Function0;

/**
 * Keyboard action key of a filter group's dropdown field (kind 5): on every group but the last it
 * asks for the next group's field and consumes the action; on the last it leaves the action to the
 * view's default handling.
 */
public final class ForgotPasswordEditorActionListener implements TextView.OnEditorActionListener {

    public final ChooseFilterGroupView2 groupView;
    public final int kind;

    public ForgotPasswordEditorActionListener(ChooseFilterGroupView2 groupView, int kind) {
        this.groupView = groupView;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Function0 onNextFieldRequested = groupView.getOnNextFieldRequested();
        if (groupView.getLastField() || onNextFieldRequested == null) {
            return false;
        }
        onNextFieldRequested.invoke();
        return true;
    }
}
