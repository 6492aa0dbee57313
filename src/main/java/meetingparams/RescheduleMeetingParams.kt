package meetingparams

import matching.ComponentType

/** New times (and place) proposed for a meeting. */
data class RescheduleMeetingParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val meetingId: Int,
    @JvmField val timeStart: String,
    @JvmField val timeEnd: String,
    @JvmField val placeId: Int?,
    @JvmField val pelraVanType: ComponentType,
)
