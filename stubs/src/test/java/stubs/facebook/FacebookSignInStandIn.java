package stubs.facebook;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;

/**
 * STAND-IN for Facebook's sign-in (its sign-in screen, FacebookActivity, and Facebook's servers),
 * which cannot be reached here. The served Facebook SDK stays: it builds the sign-in request and
 * starts its screen, and the app waits for that screen's answer. This stand-in gives the answer:
 * for the request in the started intent, a signed-in result whose access token names the account
 * by its e-mail ("fb:" + e-mail), the form the backend stand-in accepts on auth/sign_in/facebook.
 */
public final class FacebookSignInStandIn {

    private FacebookSignInStandIn() {
    }

    /** The access token Facebook would hand back for the account with this e-mail. */
    public static String tokenFor(String email) {
        return "fb:" + email;
    }

    /**
     * The result intent of Facebook's sign-in screen for the request it was started with (the
     * intent the SDK started): the user with this e-mail signed in and granted what was asked.
     */
    public static Intent answer(Intent startedIntent, String email) {
        Bundle extras = startedIntent.getBundleExtra("com.facebook.LoginFragment:Request");
        extras.setClassLoader(LoginClient.Request.class.getClassLoader());
        LoginClient.Request request = extras.getParcelable("request");
        AccessToken token = new AccessToken(tokenFor(email), request.getApplicationId(), "fb-" + email,
                request.getPermissions(), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        return new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token));
    }
}
