package com.quaderel.data.rest

import ft.p0_2

internal object RestApiManagerAttendEvent2 : Function1<p0_2,Boolean> {
  /**
   * The argument is ignored, so this mapping yields true every time.
   */
  override operator fun invoke(it: p0_2): Boolean = true
}
