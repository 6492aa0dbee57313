package meetingparams

import matching.ComponentType

/** The meeting to accept, the place chosen for it (or in the user's words), and the kind of business matching (for the mapper). */
data class PelraVanAcceptParams @JvmOverloads constructor(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val meetingId: Int,
    @JvmField val placeId: Int?,
    @JvmField val pelraVanType: ComponentType,
    @JvmField val customPlaceName: String? = null,
)
