/*
 * Returns true for any Response, never checking status or body.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object RestApiManagerDeleteLead1 : Function1<Response<Unit?>,Boolean> {
  override operator fun invoke(it: Response<Unit?>): Boolean = true
}
