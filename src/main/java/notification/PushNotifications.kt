package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quaderel.app.ui.main.MainActivity
import deeplink.removeDeepLinkPrefix
import org.json.JSONObject
import urls.createBaseUrlBuilder

/**
 * A push message as the push service hands it to the main screen (the "notification" extra, a
 * JSON object): its stored notification id, and the link it opens (prefix removed), if any.
 */
class PushNotification(
    @JvmField val notificationId: Int?,
    @JvmField val deepLink: String,
    @JvmField val title: String,
    @JvmField val message: String,
) {
    val hasDeepLink: Boolean get() = deepLink.isNotBlank()
}

fun parsePushNotification(json: String): PushNotification {
    val obj = JSONObject(json)
    return PushNotification(
        notificationId = if (obj.has("notification_id") && !obj.isNull("notification_id")) obj.optInt("notification_id") else null,
        deepLink = removeDeepLinkPrefix(obj.optString("deep_link", "")),
        title = obj.optString("title", ""),
        message = obj.optString("message", ""),
    )
}

private fun fullLink(link: String) = createBaseUrlBuilder().build().toString() + "/" + removeDeepLinkPrefix(link)

/** Opens a global link ("user/...", "notifications/<id>") as the main screen's intent data. */
fun createDeepLinkPendingIntent(context: Context, link: String): PendingIntent {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullLink(link)), context, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    return PendingIntent.getActivity(context, link.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

/** Opens an event's link ("<eventId>/...") as the main screen's "deep_link" extra. */
fun createEventDeepLinkPendingIntent(context: Context, link: String): PendingIntent {
    val intent = Intent(context, MainActivity::class.java)
        .putExtra("deep_link", fullLink(link))
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    return PendingIntent.getActivity(context, link.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}
