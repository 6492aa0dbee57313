package com.quaderel.data.rest

import ft.p0_2

internal object RestApiManagerDeleteLead1 : Function1<p0_2,Boolean> {
  /**
   * The value passed in is ignored, and true is returned every time.
   */
  override operator fun invoke(it: p0_2): Boolean = true
}
