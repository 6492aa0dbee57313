package com.quaderel.app.ui.event.pelravan.meeting

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import java.io.Serializable

/** What the meeting screen does: propose a new meeting, accept an invitation, or propose another time for one. */
sealed class PelraVanMeetingFragmentType : Serializable {
    object Create : PelraVanMeetingFragmentType()
    data class Accept(val invitation: PelraVanMeetingDomainModel) : PelraVanMeetingFragmentType()
    data class Reschedule(val invitation: PelraVanMeetingDomainModel) : PelraVanMeetingFragmentType()
}

/** Where the meeting screen was opened from (its back navigation depends on it). */
enum class PelraVanMeetingNavigationOrigin {
    PelraVanChoosePerson,
    PelraVan,
    MySchedule,
}
