/*
 * Maps any Retrofit Response, whatever its status code, to true.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object RestApiManagerArchiveInboxThread1 : Function1<Response<Unit?>,Boolean> {
  override operator fun invoke(it: Response<Unit?>) : Boolean = true
}
