package com.quaderel.domain.pelravan.model

import com.quaderel.domain.user.UserDomainModel
import matching.ComponentType
import java.io.Serializable

/**
 * A business matching meeting between the user who sent the invitation and the user who got it.
 * The place is a tagged place or, without one, a free-text place. Times are UTC milliseconds, null
 * while the meeting has no time yet.
 */
data class PelraVanMeetingDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val status: PelraVanMeetingStatusDomainModel,
    @JvmField val startTimestamp: Long?,
    @JvmField val endTimestamp: Long?,
    @JvmField val inviter: UserDomainModel,
    @JvmField val invitee: UserDomainModel,
    @JvmField val message: String?,
    @JvmField val placeTag: PelraVanPlaceTagDomainModel?,
    @JvmField val place: String?,
    @JvmField val componentType: ComponentType
) : Serializable
