/*
 * Wraps one AgendaSessionResponse in a list for RestModelMapper.toAgendaSessionsDB, forwarding the
 * constructor's sessionList as its listOfSpeakersWithSameIdsAndDifferentComponentId argument; the
 * result is typed Any.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse

internal class RestApiManagerAgendaSessionSelfCheckIn1 (
  private val sessionList: List<Int>
) : Function1<AgendaSessionResponse,Any> {
  override operator fun invoke(it: AgendaSessionResponse): Any = RestModelMapper.toAgendaSessionsDB(agendaSessionsResponse = listOf(it), listOfSpeakersWithSameIdsAndDifferentComponentId = sessionList)
}
