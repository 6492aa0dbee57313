package meetingparams

import matching.ComponentType

/** New times (and place) proposed for a meeting, with the user's message. */
data class RescheduleMeetingParams @JvmOverloads constructor(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val meetingId: Int,
    @JvmField val timeStart: String,
    @JvmField val timeEnd: String,
    @JvmField val placeId: Int?,
    @JvmField val pelraVanType: ComponentType,
    @JvmField val message: String? = null,
    @JvmField val customPlaceName: String? = null,
)
