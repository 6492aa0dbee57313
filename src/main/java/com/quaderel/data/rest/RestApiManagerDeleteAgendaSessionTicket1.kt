/*
 * Discards the Response and returns true regardless of its status.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object RestApiManagerDeleteAgendaSessionTicket1 : Function1<Response<Unit?>,Boolean> {
  override operator fun invoke(it: Response<Unit?>): Boolean = true
}
