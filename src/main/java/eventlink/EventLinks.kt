package eventlink

import deeplink.deepLinkSegments

/** The event id of an event link ("15/..." gives 15), null for a global link. */
fun getEventIdFromDeepLink(link: String): Int? = deepLinkSegments(link).firstOrNull()?.toIntOrNull()

/** A link to the event itself: only its id. */
fun isEventDeepLink(link: String): Boolean {
    val segments = deepLinkSegments(link)
    return segments.size == 1 && segments[0].toIntOrNull() != null
}

/** A link to one of the event's components: "<eventId>/component/<componentId>...". */
fun isComponentDeepLink(link: String): Boolean {
    val segments = deepLinkSegments(link)
    return segments.size >= 3 && segments[0].toIntOrNull() != null && segments[1] == "component" &&
        segments[2].toIntOrNull() != null
}

/** The third segment of a component link ("15/component/3" gives 3). */
fun getComponentIdFromDeepLink(link: String): Int? = deepLinkSegments(link).getOrNull(2)?.toIntOrNull()

/** A link to a user within an event: "<eventId>/user/<uuid>/<hash>". */
fun isUserDeepLink(link: String): Boolean {
    val segments = deepLinkSegments(link)
    return segments.size >= 4 && segments[0].toIntOrNull() != null && segments[1] == "user"
}

fun getUserUuidFromDeepLink(link: String): String? =
    deepLinkSegments(link).takeIf { it.getOrNull(1) == "user" }?.getOrNull(2)

fun getUserHashFromDeepLink(link: String): String? =
    deepLinkSegments(link).takeIf { it.getOrNull(1) == "user" }?.getOrNull(3)
