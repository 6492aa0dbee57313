/*
 * Converts every Response to true; its status code is ignored.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object RestApiManagerDeleteLeadScanForm1 : Function1<Response<Unit?>,Boolean> {
  override operator fun invoke(it: Response<Unit?>): Boolean = true
}
