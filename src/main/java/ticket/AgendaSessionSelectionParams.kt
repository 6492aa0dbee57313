package ticket

import agendasession.AgendaSessionDomainModel

/**
 * A session chosen or unchosen in the agenda (HandleAgendaSessionSelectionUseCase): [isSelected]
 * true to attend it (or buy its ticket), false to leave it (or give its ticket back); [event] and
 * [agendaComponent] are the ids of its event and agenda component.
 */
data class AgendaSessionSelectionParams(
    @JvmField val isSelected: Boolean,
    @JvmField val event: Int,
    @JvmField val agendaComponent: Int,
    @JvmField val agendaSession: AgendaSessionDomainModel,
)
