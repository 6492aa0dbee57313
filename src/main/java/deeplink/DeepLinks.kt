package deeplink

import okhttp3.HttpUrl
import urls.createBaseUrlBuilder

/**
 * Deep links, once their prefix (https://deeplinks.example/app/) is removed, are paths:
 * "<eventId>", "<eventId>/component/<componentId>...", "<eventId>/user/<uuid>/<hash>" inside an
 * event, and global ones whose first segment is not a number ("user/<uuid>/<hash>",
 * "notifications/<id>").
 */
private val deepLinkPrefix: String get() = createBaseUrlBuilder().build().toString()

/** The path after the prefix (a scanned QR code's path as QrCodeUtils.normalize reads it); other text is returned as it is. */
fun removeDeepLinkPrefix(link: String): String =
    if (link.startsWith(deepLinkPrefix)) link.removePrefix(deepLinkPrefix).removePrefix("/")
    else if (qrcode.QrCodeUtils.isValidDeepLink(link)) qrcode.QrCodeUtils.normalize(link) else link

/** The path segments of a link with its prefix and query removed. */
fun deepLinkSegments(link: String): List<String> =
    removeDeepLinkPrefix(link).substringBefore('?').split("/").filter { it.isNotEmpty() }

/** A link that belongs to no event: its first segment is not an event id. */
fun isGlobalDeepLink(link: String): Boolean =
    deepLinkSegments(link).firstOrNull()?.toIntOrNull() == null

/** The query parameters of a link ("...?access_code=X" gives access_code -> X). */
fun getQueryParameters(link: String): Map<String, String> {
    val url = HttpUrl.parse(link) ?: HttpUrl.parse(createBaseUrlBuilder().build().toString() + "/" + link.removePrefix("/"))
        ?: return emptyMap()
    return url.queryParameterNames().associateWith { url.queryParameter(it).orEmpty() }
}
