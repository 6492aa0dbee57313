package meetingparams

import matching.ComponentType

/** The meeting to accept, the place chosen for it, and the kind of business matching (for the mapper). */
data class PelraVanAcceptParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val meetingId: Int,
    @JvmField val placeId: Int?,
    @JvmField val pelraVanType: ComponentType,
)
