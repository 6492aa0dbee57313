package com.quaderel.data.rest

import ft.p0_2

internal object RestApiManagerDeleteLeadScanForm1 : Function1<p0_2,Boolean> {
  /**
   * Returns true for any value passed in; its contents are never read.
   */
  override operator fun invoke(it: p0_2): Boolean = true
}
