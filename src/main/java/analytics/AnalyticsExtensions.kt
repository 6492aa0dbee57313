package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.firebase.analytics.ViewTag

/**
 * The app's analytics: the FirebaseAnalytics instance every screen and view model logs to, and the
 * screen-view event each screen sends with its [ViewTag] when it attaches.
 */
object AnalyticsExtensions {

    /**
     * Set once by the Application at start. Reading it before that throws, as the callers expect
     * (Java callers read the static field and throw UninitializedPropertyAccessException on null).
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Logs a screen_view event whose screen name is the tag's value. The component id and the
     * identifier of the shown item (session, exhibitor, event...) are added when given.
     */
    @JvmStatic
    @JvmOverloads
    fun logViewTag(viewTag: ViewTag, componentId: Int? = null, identifier: String? = null) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, viewTag.value)
        componentId?.let { params.putInt("component_id", it) }
        identifier?.let { params.putString("identifier", it) }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
}
