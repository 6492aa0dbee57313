package com.quaderel.data.rest

import ft.p0_2

internal object RestApiManagerDeleteAgendaSessionTicket1 : Function1<p0_2,Boolean> {
  /**
   * The argument is never inspected; this mapping always yields true.
   */
  override operator fun invoke(it: p0_2): Boolean = true
}
