/*
 * Watches the pages loaded in a sign-in WebView and catches the redirect to the callback address.
 * The state parameter is checked against a value from string resources, and the code parameter is
 * exchanged for an access token through the activity's use case. The result arrives at the
 * activity's onAccessToken or onAccessTokenError, and the subscription is registered with the
 * activity's disposables. A bad redirect finishes the activity.
 */
package com.quaderel.app.ui.global.authorize;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaderel.data.rest.LinkedInManager;
import com.quaderel.instytutwolnosci.R;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import linkedin.GetLinkedInAccessTokenUseCase;
import linkedin.LinkedInAccessTokenDomainBody;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class LinkedInWebViewClient extends WebViewClient {
    public final WebView webView;
    public final LinkedInActivity activity;

    public LinkedInWebViewClient(WebView webView, LinkedInActivity linkedInActivity) {
        this.webView = webView;
        this.activity = linkedInActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The prefix match is case-sensitive. String.valueOf turns a null URL into "null", which
        // never matches and so loads normally.
        if (StringsKt.startsWith(String.valueOf(str), "https://app.example/linkedin_callback", false)) {
            Uri parse = Uri.parse(str);
            String queryParameter = parse.getQueryParameter("state");
            String string = this.webView.getResources().getString(R.string.LINKEDIN_SECRET);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(com.…R.string.LINKEDIN_SECRET)");
            // A missing or mismatched state finishes the activity, and returning true stops the
            // WebView from loading the callback URL.
            if (queryParameter == null || !Intrinsics.areEqual(queryParameter, string)) {
                this.activity.finish();
                return true;
            } else {
                String code = parse.getQueryParameter("code");
                // A redirect without a code also ends the flow without a token request.
                if (code == null) {
                    this.activity.finish();
                    return true;
                }
                GetLinkedInAccessTokenUseCase getLinkedInAccessTokenUseCase = this.activity.getLinkedInAccessTokenUseCase;
                if (getLinkedInAccessTokenUseCase != null) {
                    LinkedInActivity linkedInActivity = this.activity;
                    LinkedInAccessTokenDomainBody params = new LinkedInAccessTokenDomainBody(code);
                    // The manager builds the token request from the code, and the use case wraps
                    // it into the Single that is subscribed below.
                    Single single = getLinkedInAccessTokenUseCase.execute(((LinkedInManager) getLinkedInAccessTokenUseCase.manager).getLinkedInAccessToken(params));
                    Consumer<String> onSuccessConsumer = linkedInActivity::onAccessToken;
                    Consumer<Throwable> onErrorConsumer = linkedInActivity::onAccessTokenError;
                    ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(onSuccessConsumer, onErrorConsumer);
                    single.subscribe(consumerSingleObserver);
                    // Adding the observer to the activity's disposables ties the request's
                    // lifetime to that container.
                    linkedInActivity.disposables.add(consumerSingleObserver);
                    // Returning false lets the WebView go on loading the callback URL while the
                    // token request runs.
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("getLinkedInAccessTokenUseCase");
                throw null;
            }
        }
        // URLs outside the callback prefix load normally.
        return false;
    }
}
