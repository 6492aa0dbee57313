/*
 * Handles the login screen's clicks, choosing by the action number fixed at construction. 0
 * attempts the entered login, 1 starts Facebook sign-in, 2 opens the LinkedIn sign-in activity, 3
 * swaps the magic link mode, 4 closes the screen, 5 goes to the forgot-password screen, and any
 * other value toggles password visibility. Every branch works through the fragment passed in,
 * reading its view model, arguments, cached views and hosting activity.
 */
package app.nav.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.instytutwolnosci.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.navigation.fragment.NavHostFragment;

public final class LoginFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final LoginFragment fragment;

    public LoginFragmentClickListener(LoginFragment loginFragment, int action) {
        this.action = action;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        switch (this.action) {
            case 0: {
                int placeholder = LoginFragment.PLACEHOLDER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.attemptLogin();
                return;
            }
            case 1: {
                int placeholder = LoginFragment.PLACEHOLDER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                LoginManager loginManager = LoginManager.getInstance();
                // Logging out first drops any session the Facebook SDK already holds, so the
                // sign-in below starts with no logged-in user.
                loginManager.logOut();
                // The callback manager comes from the fragment's lazy holder, so it is created
                // once and reused by later taps.
                CallbackManager callbackManager = (CallbackManager) loginFragment.callbackManagerLazy.getValue();
                // Only the e-mail permission is asked for here.
                List permissions = CollectionsKt.listOf("email");
                Intrinsics.checkNotNullParameter(callbackManager, "callbackManager");
                // The library asks for openid besides the e-mail, with a PKCE code challenge, and
                // starts Facebook's sign-in through the activity's result registry. A detached
                // fragment throws FacebookException there, after the session above was cleared.
                loginManager.logInWithReadPermissions(loginFragment, callbackManager, permissions);
                return;
            }
            case 2: {
                int placeholder = LoginFragment.PLACEHOLDER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Context context = loginFragment.getContext();
                // The LinkedIn result comes back to this fragment's onActivityResult under request
                // code 6742.
                loginFragment.startActivityForResult(new Intent(context, LinkedInActivity.class), 6742);
                return;
            }
            case 3: {
                int placeholder = LoginFragment.PLACEHOLDER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.getViewModel().swapMagicLinkMode();
                return;
            }
            case 4: {
                int placeholder = LoginFragment.PLACEHOLDER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                AppExtensionsKt.hideFragmentKeyboard(loginFragment);
                Activity resultActivity = loginFragment.getActivity();
                if (resultActivity != null) {
                    // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the login as
                    // cancelled.
                    resultActivity.setResult(0);
                }
                // The activity is looked up again rather than reused. When the fragment is
                // detached, both lookups return null and the tap only hides the keyboard.
                Activity finishingActivity = loginFragment.getActivity();
                if (finishingActivity != null) {
                    finishingActivity.finish();
                    return;
                }
                return;
            }
            case 5: {
                int placeholder = LoginFragment.PLACEHOLDER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // The forgot-password screen receives the same source view tag this screen was
                // opened with.
                ViewTag sourceViewTag = loginFragment.getArgs().sourceViewTag;
                ActionLoginFragmentToForgotPasswordFragment direction = new ActionLoginFragmentToForgotPasswordFragment(sourceViewTag);
                NavHostFragment.findNavController(loginFragment).navigate(direction);
                return;
            }
            default: {
                int placeholder = LoginFragment.PLACEHOLDER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // A null transformation method means the password shows as plain text, so it is
                // masked again. Any other method is removed to reveal it.
                if (((MaterialEditText) loginFragment.findCachedView(R.id.login_password_edit_text)).getTransformationMethod() == null) {
                    ((MaterialEditText) loginFragment.findCachedView(R.id.login_password_edit_text)).setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    ((MaterialEditText) loginFragment.findCachedView(R.id.login_password_edit_text)).setTransformationMethod(null);
                }
                EditText editText = (MaterialEditText) loginFragment.findCachedView(R.id.login_password_edit_text);
                CharSequence text = ((MaterialEditText) loginFragment.findCachedView(R.id.login_password_edit_text)).getText();
                // The cursor is put back after the last character once the method has changed, and
                // null text places it at 0.
                editText.setSelection(text != null ? text.length() : 0);
                return;
            }
        }
    }
}
