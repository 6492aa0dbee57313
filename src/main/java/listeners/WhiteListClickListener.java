/*
 * Click handler bound to a WhiteListDialogFragment, where the type code chooses between submitting
 * the dialog's request and dismissing the dialog.
 */
package listeners;

import android.view.View;

import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragment;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class WhiteListClickListener implements View.OnClickListener {

    // 0: send the white list request, otherwise: close the dialog
    public final int type;
    public final WhiteListDialogFragment dialog;

    public WhiteListClickListener(WhiteListDialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    /**
     * The null check on dialog runs on each click; branch 0 casts the value of viewModelLazy to
     * WhiteListViewModel and passes it the dialog's whiteListRequest field as it stands at click
     * time.
     */
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((WhiteListViewModel) dialog.viewModelLazy.getValue()).sendRequestForWhiteList(dialog.whiteListRequest);
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
        }
    }
}
