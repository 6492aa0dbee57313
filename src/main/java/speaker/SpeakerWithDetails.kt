package speaker

import com.quaderel.data.database.model.speaker.SpeakerDB
import com.quaderel.data.database.model.speaker.SpeakerDetailsDB

/**
 * A speaker row with its details row, as RestModelMapper.toSpeakerWithDetails builds them.
 */
data class SpeakerWithDetails(
    @JvmField val speakerDB: SpeakerDB,
    @JvmField val speakerDetailsDB: SpeakerDetailsDB,
)
