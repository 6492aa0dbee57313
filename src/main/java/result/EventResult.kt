package result

import com.quaderel.data.database.model.exhibitors.ExhibitorDB
import com.quaderel.data.database.model.speaker.SpeakerDB

/**
 * What the signed-in user moderates in the event (ModeratorStorage.observeModeratorAccesses): the
 * stored exhibitors and speakers of their exhibitor_moderators / speaker_moderators rows.
 */
data class EventResult(
    @JvmField val exhibitors: List<ExhibitorDB>,
    @JvmField val speakers: List<SpeakerDB>,
)
