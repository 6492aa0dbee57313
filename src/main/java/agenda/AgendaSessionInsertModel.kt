package agenda

import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.database.model.session.AgendaSessionTicketDB
import com.quaderel.data.database.model.session.SessionAttachmentDB
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB
import com.quaderel.data.database.model.speaker.SpeakerDB

/**
 * The rows of an agenda download, as RestModelMapper.toAgendaSessionsDB builds them: sessions
 * (parents and children), their days, speakers, speaker categories, session-speaker joins
 * (hosts), attachments and tickets.
 */
data class AgendaSessionInsertModel(
    @JvmField val sessions: List<SessionDB>,
    @JvmField val eventDays: List<EventDayDB>,
    @JvmField val speakers: List<SpeakerDB>,
    @JvmField val speakerCategories: List<SpeakerCategoryDB>,
    @JvmField val hosts: List<SessionSpeakerJoinDB>,
    @JvmField val attachments: List<SessionAttachmentDB>,
    @JvmField val tickets: List<AgendaSessionTicketDB>,
)
