/*
 * Ignores the Response entirely and always yields true.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object RestApiManagerDeleteMeeting1 : Function1<Response<Unit?>,Boolean> {
  override operator fun invoke(it: Response<Unit?>): Boolean = true
}
