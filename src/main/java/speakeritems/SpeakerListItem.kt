package speakeritems

import com.quaderel.domain.speakers.SpeakerDomainModel

/** A speaker category with its speakers, in their order (a session's speakers, the speakers list). */
data class SpeakerCategoryDomainModel(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val speakers: List<SpeakerDomainModel>,
)

/** A row of a speakers list: a category's header or a speaker. */
sealed class SpeakerListItem

data class SpeakerCategoryHeaderItem(@JvmField val name: String) : SpeakerListItem()

data class SpeakerItem(@JvmField val speaker: SpeakerDomainModel) : SpeakerListItem()
