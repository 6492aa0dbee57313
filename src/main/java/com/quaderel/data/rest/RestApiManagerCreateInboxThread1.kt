/*
 * Maps an InboxThreadResponse to an InboxThreadWrapper; with(RestModelMapper) only scopes the call
 * to toInboxThreadWrapper and adds no other behaviour.
 */
package com.quaderel.data.rest

import inbox.InboxThreadWrapper
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.inbox.InboxThreadResponse

internal class RestApiManagerCreateInboxThread1 : Function1<InboxThreadResponse,InboxThreadWrapper> {
  override operator fun invoke(response: InboxThreadResponse): InboxThreadWrapper = with(RestModelMapper) { toInboxThreadWrapper(response = response) }
}
