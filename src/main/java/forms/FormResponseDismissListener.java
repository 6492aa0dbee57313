/*
 * Pops the top destination of the navigation controller found from the held fragment whenever the
 * dialog it listens to is dismissed.
 */
package forms;

import android.content.DialogInterface;

import androidx.navigation.fragment.FragmentKt;

import com.quaderel.app.ui.event.forms.response.FormResponseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FormResponseDismissListener implements DialogInterface.OnDismissListener {

    public final FormResponseFragment fragment;

    public FormResponseDismissListener(FormResponseFragment formResponseFragment) {
        this.fragment = formResponseFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FormResponseFragment formResponseFragment = this.fragment;
        // A null fragment fails here with a NullPointerException when the dialog is dismissed, not
        // when the listener is built.
        Intrinsics.checkNotNullParameter(formResponseFragment, "this$0");
        FragmentKt.findNavController(formResponseFragment).popBackStack();
    }
}
