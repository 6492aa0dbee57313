package app.pelravan.meetings

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel

/** Rows of a business-matching meetings list: section titles and meetings (ItemDiffCallback type 13). */
sealed class PelraVanItem

data class PelraVanSectionItem(@JvmField val title: String) : PelraVanItem()

data class PelraVanMeetingItem(@JvmField val meeting: PelraVanMeetingDomainModel) : PelraVanItem()
