package agendasession

import com.quaderel.domain.agenda.AgendaTagDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import java.io.Serializable

/**
 * One agenda session. Times are epoch milliseconds. tag is the session's colored category,
 * place the optional place tag. A session may sit inside a parent session and hold nested ones.
 * isReserved is set after loading, from the user's ticket reservations.
 * [speakers] are the session's speakers as its list row shows them (empty until a storage fills them).
 */
data class AgendaSessionDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val tag: AgendaTagDomainModel,
    @JvmField val place: AgendaTagDomainModel?,
    @JvmField val videoCallUrl: String?,
    @JvmField val liveStream: String?,
    @JvmField val tickets: List<AgendaSessionTicketDomainModel>,
    @JvmField val nestedSessions: List<AgendaSessionDomainModel>,
    @JvmField val parentSession: AgendaSessionDomainModel?,
    @JvmField val isSelected: Boolean,
    @JvmField var isReserved: Boolean,
    @JvmField val isAttending: Boolean?,
    @JvmField val reminderEnabled: Boolean?,
    @JvmField val hasRating: Boolean,
    @JvmField val ratingOpenTimestamp: Long,
    @JvmField val speakers: List<SpeakerDomainModel> = emptyList(),
) : Serializable
