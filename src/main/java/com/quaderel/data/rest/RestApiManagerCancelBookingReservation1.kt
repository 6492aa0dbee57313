package com.quaderel.data.rest

import ft.p0_2

internal object RestApiManagerCancelBookingReservation1 : Function1<p0_2, Boolean> {
  /**
   * Whatever value arrives here, the result is true; it is never inspected.
   */
  override operator fun invoke(it: p0_2): Boolean = true
}
