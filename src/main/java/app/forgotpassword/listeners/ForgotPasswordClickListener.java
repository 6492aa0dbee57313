/*
 * Click listener for the forgot-password screen. The type fixed at construction decides what a
 * click does: it either confirms the request on the fragment or navigates up through the
 * fragment's NavController.
 */
package app.forgotpassword.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;

import androidx.navigation.fragment.NavHostFragment;


public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final int type;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordClickListener(ForgotPasswordFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only type 0 confirms; every other value, not just 1, falls to the default branch and
        // navigates back.
        switch (type) {
            case 0: {
                // static read, value unused
                int marker = ForgotPasswordFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onConfirmClicked();
                return;
            }
            default: {
                // static read, value unused
                int marker = ForgotPasswordFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // navigateUp returns to the parent destination of the current one in the
                // navigation graph.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
        }
    }
}
