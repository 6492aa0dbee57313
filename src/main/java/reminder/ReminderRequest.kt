package reminder

import agendasession.AgendaSessionDomainModel
import com.quaderel.domain.event.model.EventDomainModel

/** A session reminder to set [reminder] milliseconds before the session starts, or to remove (null). */
data class ReminderRequest(
    @JvmField val event: EventDomainModel,
    @JvmField val agendaSession: AgendaSessionDomainModel,
    @JvmField val reminder: Long?,
)
