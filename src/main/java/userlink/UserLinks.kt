package userlink

import deeplink.deepLinkSegments

/** A user's own link, outside any event: "user/<uuid>/<hash>" (what the profile QR code holds). */
fun isGlobalUserDeepLink(link: String): Boolean {
    val segments = deepLinkSegments(link)
    return segments.size >= 2 && segments[0] == "user"
}

fun getUserUuidFromGlobalDeepLink(link: String): String? =
    deepLinkSegments(link).takeIf { it.firstOrNull() == "user" }?.getOrNull(1)

fun getUserHashFromGlobalDeepLink(link: String): String? =
    deepLinkSegments(link).takeIf { it.firstOrNull() == "user" }?.getOrNull(2)
