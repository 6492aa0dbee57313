package com.quaderel.data.rest

import com.quaderel.data.database.model.inbox.InboxThreadWithUsersAndMessageDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.inbox.InboxThreadResponse

internal class RestApiManagerCreateInboxThread1 : Function1<InboxThreadResponse,InboxThreadWithUsersAndMessageDB> {
  /**
   * Maps the thread response into the database shape that holds the thread together with its users
   * and message.
   */
  override operator fun invoke(response: InboxThreadResponse): InboxThreadWithUsersAndMessageDB = RestModelMapper.toInboxThreadWithMessageAndUsersDB(inboxThreadResponse = response)
}
