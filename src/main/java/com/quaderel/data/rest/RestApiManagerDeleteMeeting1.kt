package com.quaderel.data.rest

import ft.p0_2

internal object RestApiManagerDeleteMeeting1 : Function1<p0_2,Boolean> {
  /**
   * This mapping ignores its argument and always produces true.
   */
  override operator fun invoke(it: p0_2): Boolean = true
}
