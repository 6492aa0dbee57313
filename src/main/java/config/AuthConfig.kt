package config

import android.content.Context

/**
 * Settings of the REST clients (AppComponent's network module): the base URL every relative
 * endpoint path is resolved against (it ends with "/"), LinkedIn's base URL (its access-token API,
 * see LinkedInConfig), the app's id the AppId header sends, and the application context the
 * module's REST managers read the stored session and current event from. Tests and the start
 * command point the URLs at the backend stand-in (stubs/).
 */
class AuthConfig @JvmOverloads constructor(
    @JvmField val baseUrl: String,
    @JvmField val linkedInBaseUrl: String = baseUrl,
    @JvmField val appId: String = "1",
    @JvmField val context: Context? = null,
)
