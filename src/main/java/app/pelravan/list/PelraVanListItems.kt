package app.pelravan.list

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel

/** A meeting row, sent by the user or received (ItemDiffCallback type 15). */
sealed class PelraVanMeetingListItem {
    abstract val meeting: PelraVanMeetingDomainModel
}

data class PelraVanMeetingSentItem(override val meeting: PelraVanMeetingDomainModel) : PelraVanMeetingListItem()

data class PelraVanMeetingReceivedItem(override val meeting: PelraVanMeetingDomainModel) : PelraVanMeetingListItem()

/** A meeting place row, selected or not (ItemDiffCallback type 14). */
sealed class PelraVanPlaceItem {
    abstract val place: PelraVanPlaceTagDomainModel
}

data class SelectedPlaceItem(override val place: PelraVanPlaceTagDomainModel) : PelraVanPlaceItem()

data class UnselectedPlaceItem(override val place: PelraVanPlaceTagDomainModel) : PelraVanPlaceItem()

/** The partial updates of those rows. */
data class MeetingSlotUpdatePayload(@JvmField val meeting: PelraVanMeetingDomainModel)

/** true: the meeting is now one the user sent, false: one the user received. */
data class MeetingDirectionPayload(@JvmField val isSent: Boolean)

data class PlaceUpdatePayload(@JvmField val place: PelraVanPlaceTagDomainModel)

data class SelectionUpdatePayload(@JvmField val isSelected: Boolean)
