package app.nav.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import auth.AuthTokens;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginTargetApp;
import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.instytutwolnosci.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import facebook.CallbackManager;
import facebook.CurrentProfileManager;
import facebook.SdkSettings;
import facebook.TokenManager;

import fblogin.ActivityLoginStarter;
import fblogin.FacebookLoginManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import loginsupport.LoginManagerCompanion;

import navigation.NavigationKt;

import pkce.PkceUtils;

import random.RandomSource;

import ranges.CharRange;
import ranges.IntRange;

import util.CollectionUtils;

/**
 * action selects the handling: 0 is email login, 1 Facebook login, 2 LinkedIn login, 3 toggles
 * magic-link mode, 4 cancels and closes, 5 opens forgot password, and any other value toggles
 * password visibility.
 */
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
                LoginManagerCompanion companion = FacebookLoginManager.Companion;
                FacebookLoginManager loginManager = companion.getInstance();
                Date date = AccessToken.y;
                TokenManager tokenManager = TokenManager.Companion.getInstance();
                // The current token, auth tokens and profile are cleared, and express login is
                // disabled, before the new request is built. Login therefore starts logged out
                // instead of reusing the previous account.
                tokenManager.setCurrentToken(null, true);
                AuthTokens.setCurrent(null);
                CurrentProfileManager.Companion.getInstance().setCurrent(null, true);
                SharedPreferences.Editor edit = loginManager.sharedPreferences.edit();
                edit.putBoolean("express_login_allowed", false);
                edit.apply();
                FacebookLoginManager requestManager = companion.getInstance();
                CallbackManager callbackManager = (CallbackManager) loginFragment.callbackManagerLazy.getValue();
                List permissions = CollectionUtils.listOf("email");
                Intrinsics.checkNotNullParameter(callbackManager, "callbackManager");
                FragmentActivity activity = loginFragment.getActivity();
                // A detached fragment throws FacebookException here. This happens after the
                // session above was already cleared.
                if (activity == null) {
                    throw new FacebookException(Intrinsics.stringPlus(loginFragment, "Cannot obtain activity context on the fragment "));
                }
                FacebookLoginManager.validatePermissions(permissions);
                String nonce = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(nonce, "randomUUID().toString()");
                // PKCE code verifier: 43 to 128 random characters from the allowed set
                IntRange lengthRange = new IntRange(43, 128);
                int length = io.fotoapparat.selector.a_2.E(RandomSource.DEFAULT, lengthRange);
                ArrayList letters = kotlin.collections.e_2.a0(new CharRange('a', 'z'), new CharRange('A', 'Z'));
                // The allowed set is digits, both letter cases, and the four symbols - . _ ~,
                // giving 10+52+4 = 66 characters.
                ArrayList allowedChars = kotlin.collections.e_2.d0(kotlin.collections.e_2.d0(kotlin.collections.e_2.d0(kotlin.collections.e_2.d0(kotlin.collections.e_2.c0(new CharRange('0', '9'), letters), '-'), '.'), '_'), '~');
                ArrayList verifierChars = new ArrayList<>(length);
                for (int index = 0; index < length; index++) {
                    // Each character is picked independently from the 66; for example, length 43
                    // yields a 43-character verifier.
                    verifierChars.add(Character.valueOf(((Character) kotlin.collections.e_2.e0(allowedChars, RandomSource.DEFAULT)).charValue()));
                }
                String codeVerifier = kotlin.collections.e_2.R(verifierChars, "", null, null, null, 62);
                // A random UUID string is always 36 characters, so the non-empty check holds for
                // this nonce.
                boolean validNonce = nonce.length() != 0 && kotlin.text.b_2.e0(nonce, ' ', 0, false, 6) < 0;
                if (!validNonce || !PkceUtils.isValidCodeVerifier(codeVerifier)) {
                    // Either check failing throws IllegalArgumentException, and no login is
                    // started.
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                HashSet permissionSet = new HashSet<>(permissions);
                // openid is always requested in addition to email. The resulting set cannot be
                // modified afterwards.
                permissionSet.add("openid");
                Set unmodifiableSet = Collections.unmodifiableSet(permissionSet);
                Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(permissions)");
                CodeChallengeMethod codeChallengeMethod = CodeChallengeMethod.S256;
                String codeChallenge;
                // S256 is tried first. If hashing throws FacebookException, the flow falls back to
                // PLAIN, where the challenge is the verifier itself.
                try {
                    codeChallenge = PkceUtils.generateCodeChallenge(codeVerifier, codeChallengeMethod);
                } catch (FacebookException exception) {
                    codeChallengeMethod = CodeChallengeMethod.PLAIN;
                    codeChallenge = codeVerifier;
                }
                Object creator = LoginClient.Request.CREATOR;
                LoginBehavior loginBehavior = requestManager.loginBehavior;
                Set requestPermissions = kotlin.collections.e_2.t0(unmodifiableSet);
                DefaultAudience defaultAudience = requestManager.defaultAudience;
                String authType = requestManager.authType;
                String applicationId = SdkSettings.getApplicationId();
                String authId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(authId, "randomUUID().toString()");
                LoginTargetApp loginTargetApp = requestManager.loginTargetApp;
                LoginClient.Request request = new LoginClient.Request(loginBehavior, requestPermissions, defaultAudience, authType, applicationId, authId, loginTargetApp, nonce, codeVerifier, codeChallenge, codeChallengeMethod);
                Date date2 = AccessToken.y;
                request.s = AuthTokens.isCurrentTokenActive();
                request.w = null;
                request.x = false;
                request.z = false;
                request.A = false;
                requestManager.startLogin(new ActivityLoginStarter(activity, callbackManager), request);
                return;
            }
            case 2: {
                int placeholder = LoginFragment.PLACEHOLDER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Context context = loginFragment.getContext();
                // The LinkedIn result comes back under request code 6742, so any result handler
                // must match that same number.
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
                    // 0 is Activity.RESULT_CANCELED. The result is set before finish() so the
                    // caller receives it.
                    resultActivity.setResult(0);
                }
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
                ViewTag sourceViewTag = loginFragment.getArgs().sourceViewTag;
                ActionLoginFragmentToForgotPasswordFragment direction = new ActionLoginFragmentToForgotPasswordFragment(sourceViewTag);
                NavigationKt.findNavController(loginFragment).navigate(direction);
                return;
            }
            default: {
                int placeholder = LoginFragment.PLACEHOLDER;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // A null transformation means the password is shown, so this toggles between
                // hidden and visible.
                if (((MaterialEditText) loginFragment.findCachedView(R.id.login_password_edit_text)).getTransformationMethod() == null) {
                    ((MaterialEditText) loginFragment.findCachedView(R.id.login_password_edit_text)).setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    ((MaterialEditText) loginFragment.findCachedView(R.id.login_password_edit_text)).setTransformationMethod(null);
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text, or at 0 when the text is null.
                EditText editText = (MaterialEditText) loginFragment.findCachedView(R.id.login_password_edit_text);
                CharSequence text = ((MaterialEditText) loginFragment.findCachedView(R.id.login_password_edit_text)).getText();
                editText.setSelection(text != null ? text.length() : 0);
                return;
            }
        }
    }
}
