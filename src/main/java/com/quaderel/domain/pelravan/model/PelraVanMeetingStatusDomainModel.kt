package com.quaderel.domain.pelravan.model

/**
 * Where a meeting invitation stands: server values "pending", "accepted", "rescheduled" and
 * "declined".
 */
sealed class PelraVanMeetingStatusDomainModel {
    object Pending : PelraVanMeetingStatusDomainModel()
    object Accepted : PelraVanMeetingStatusDomainModel()
    object Rescheduled : PelraVanMeetingStatusDomainModel()
    object Declined : PelraVanMeetingStatusDomainModel()
}
