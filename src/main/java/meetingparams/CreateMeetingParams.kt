package meetingparams

import matching.ComponentType

/** A new meeting invitation to another user. */
data class CreateMeetingParams @JvmOverloads constructor(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val toUserUuid: String,
    @JvmField val timeStart: String,
    @JvmField val timeEnd: String,
    @JvmField val placeId: Int?,
    @JvmField val message: String?,
    @JvmField val pelraVanType: ComponentType,
    @JvmField val customPlaceName: String? = null,
)
