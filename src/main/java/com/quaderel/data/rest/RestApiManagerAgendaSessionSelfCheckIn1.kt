package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse
import util.CollectionUtils

internal class RestApiManagerAgendaSessionSelfCheckIn1 (
  private val sessionList: List<AgendaSessionCheckInParams>
) : Function1<AgendaSessionResponse,Any> {
  /**
   * Wraps the one response in a list and maps it against the constructor's session params.
   */
  override operator fun invoke(it: AgendaSessionResponse): Any = RestModelMapper.toAgendaSessionsDB(responses = CollectionUtils.listOf(it), sessionList = sessionList)
}
