/*
 * Returns true for every Response, never reading its status or body.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object RestApiManagerAttendEvent2 : Function1<Response<Unit?>,Boolean> {
  override operator fun invoke(it: Response<Unit?>): Boolean = true
}
