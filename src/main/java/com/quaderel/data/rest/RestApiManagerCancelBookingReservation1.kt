/*
 * Yields true for any Response; neither status code nor body is checked.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object RestApiManagerCancelBookingReservation1 : Function1<Response<Unit?>, Boolean> {
  override operator fun invoke(it: Response<Unit?>): Boolean = true
}
