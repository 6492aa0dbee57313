package com.quaderel.app.ui.global.authorize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.quaderel.instytutwolnosci.R
import config.linkedInBaseUrl
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import linkedin.GetLinkedInAccessTokenUseCase
import okhttp3.HttpUrl

/**
 * LinkedIn's sign-in page in a WebView. LinkedInWebViewClient catches the redirect to the
 * callback URL and exchanges its code for an access token, which goes back to the login screen
 * (RESULT_OK with EXTRA_ACCESS_TOKEN); a refused or failed sign-in ends with RESULT_CANCELED.
 */
class LinkedInActivity : AppCompatActivity() {

    @JvmField
    var getLinkedInAccessTokenUseCase: GetLinkedInAccessTokenUseCase? = null

    @JvmField
    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_linkedin)
        setResult(Activity.RESULT_CANCELED)
        val webView = findViewById<WebView>(R.id.linkedin_web_view)
        webView.webViewClient = LinkedInWebViewClient(webView, this)
        webView.loadUrl(authorizationUrl())
    }

    /** LinkedIn's authorization page, asking it to redirect to the callback URL with a code. */
    fun authorizationUrl(): String =
        HttpUrl.get(linkedInBaseUrl(this)).newBuilder()
            .addPathSegments("oauth/v2/authorization")
            .addQueryParameter("response_type", "code")
            .addQueryParameter("client_id", getString(R.string.linkedin_client_id))
            .addQueryParameter("redirect_uri", REDIRECT_URL)
            .addQueryParameter("state", getString(R.string.LINKEDIN_SECRET))
            .addQueryParameter("scope", "r_liteprofile r_emailaddress")
            .build().toString()

    fun onAccessToken(token: String?) {
        if (token != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ACCESS_TOKEN, token))
        }
        finish()
    }

    fun onAccessTokenError(error: Throwable) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    companion object {
        const val EXTRA_ACCESS_TOKEN = "linkedin_access_token"
        /** The callback URL LinkedInWebViewClient watches for. */
        const val REDIRECT_URL = "https://app.example/linkedin_callback"
    }
}
