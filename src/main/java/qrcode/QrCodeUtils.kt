package qrcode

/**
 * Reads the app's QR codes. Each is a deep link "http(s)://<host>/app/<app id>/<path>". A path
 * "event/<event id>/<kind>/..." belongs to an event; any other path (a user's own code,
 * "user/<uuid>/<hash>") is global. normalize drops the link's prefix and the leading "event/", so
 * an event code reads "<event id>/<kind>/<a>/<b>":
 * - event_coupon/<coupon uuid>
 * - user/<uuid>/<hash> (a user's code within the event)
 * - reservations/<reservation id>/<reservation token>, agenda_session_reservations/<reservation id>/<reservation token>
 *   (as the ticket dialog builds them)
 * - agenda_session/<agenda component id>/<self check-in hash>
 * - treasure_hunt_component/<component id>/<treasure uuid>
 * - access_code/<access code>
 */
object QrCodeUtils {

    private val DEEP_LINK = Regex("^https?://[^/]+/app/\\d+/(.+)$")

    /** Whether the scanned text is one of the app's deep links. */
    @JvmStatic
    fun isValidDeepLink(code: String): Boolean = DEEP_LINK.matches(code.trim())

    /** The path of the deep link without its prefix and leading "event/"; any other text as it is. */
    @JvmStatic
    fun normalize(code: String): String {
        val path = DEEP_LINK.matchEntire(code.trim())?.groupValues?.get(1) ?: code.trim()
        return path.removePrefix("event/").trimEnd('/')
    }

    /** Whether a normalized code belongs to no event (it does not start with an event id). */
    @JvmStatic
    fun isGlobalQr(code: String): Boolean = segment(code, 0)?.toIntOrNull() == null

    /** The event id of a normalized event code. */
    @JvmStatic
    fun eventIdOf(code: String): Int? = if (isGlobalQr(code)) null else segment(code, 0)?.toIntOrNull()

    /** The number at place 2 of a normalized event code: a component id. */
    @JvmStatic
    fun componentIdOf(code: String): Int? = segment(code, 2)?.toIntOrNull()

    /** A global user code "user/<uuid>/<hash>". */
    @JvmStatic
    fun isGlobalUserCode(code: String): Boolean = isGlobalQr(code) && isKind(code, 0, "user", 3)

    @JvmStatic
    fun globalUserUuidOf(code: String): String? = segment(code, 1)

    @JvmStatic
    fun globalUserHashOf(code: String): String? = segment(code, 2)

    @JvmStatic
    fun isEventCouponCode(code: String): Boolean = isEventKind(code, "event_coupon", 3)

    @JvmStatic
    fun couponUuidOf(code: String): String? = segment(code, 2)

    @JvmStatic
    fun isEventUserCode(code: String): Boolean = isEventKind(code, "user", 4)

    @JvmStatic
    fun eventUserUuidOf(code: String): String? = segment(code, 2)

    @JvmStatic
    fun eventUserHashOf(code: String): String? = segment(code, 3)

    @JvmStatic
    fun isEventTicketCode(code: String): Boolean = isEventKind(code, "reservations", 4) && componentIdOf(code) != null

    @JvmStatic
    fun isAgendaTicketCode(code: String): Boolean = isEventKind(code, "agenda_session_reservations", 4) && componentIdOf(code) != null

    @JvmStatic
    fun isSelfCheckInCode(code: String): Boolean = isEventKind(code, "agenda_session", 4) && componentIdOf(code) != null

    @JvmStatic
    fun selfCheckInHashOf(code: String): String? = segment(code, 3)

    @JvmStatic
    fun isAccessCode(code: String): Boolean = isEventKind(code, "access_code", 3)

    @JvmStatic
    fun accessCodeOf(code: String): String? = segment(code, 2)

    private fun segment(code: String, index: Int): String? = code.split("/").getOrNull(index)?.takeIf { it.isNotEmpty() }

    private fun isKind(code: String, index: Int, kind: String, size: Int): Boolean {
        val parts = code.split("/")
        return parts.size == size && parts[index] == kind && parts.all { it.isNotEmpty() }
    }

    private fun isEventKind(code: String, kind: String, size: Int): Boolean = !isGlobalQr(code) && isKind(code, 1, kind, size)
}
