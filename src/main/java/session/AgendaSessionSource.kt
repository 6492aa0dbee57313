package session

/** What the session screen's speakers are mapped from (CallbackDispatcher 0): the agenda session itself. */
typealias AgendaSessionSource = agendasession.AgendaSessionDomainModel
