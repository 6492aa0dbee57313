/*
 * One listener class serves two buttons of the consents dialog, chosen by the action code given at
 * construction. Code 0 submits the fragment's selected consents through its view model. Any other
 * code closes the dialog.
 */
package consents;

import android.view.View;

import com.quaderel.app.ui.global.consents.UserConsentsDialogFragment;
import com.quaderel.app.ui.global.consents.UserConsentsViewModel;
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentClickListener implements View.OnClickListener {

    /**
     * 0 means submit; every other value means close.
     */
    public final int action;

    public final UserConsentsDialogFragment fragment;

    public ConsentClickListener(UserConsentsDialogFragment fragment, int index) {
        this.action = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.action;
        UserConsentsDialogFragment fragment = this.fragment;
        // The default case covers every code except 0, so an unexpected code closes the dialog
        // rather than submitting.
        switch (index) {
        case 0:
            int i = UserConsentsDialogFragment.$r8$clinit;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ((UserConsentsViewModel) fragment.viewModelDelegate.getValue()).submit(fragment.selectedConsents);
            return;
        default:
            int i2 = UserConsentsDialogFragment.$r8$clinit;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            BaseDialogFragment.closeDialog(fragment);
            return;
        }
    }

}
