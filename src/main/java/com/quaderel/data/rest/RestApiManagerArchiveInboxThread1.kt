package com.quaderel.data.rest

import ft.p0_2

internal object RestApiManagerArchiveInboxThread1 : Function1<p0_2,Boolean> {
  /**
   * Returns true for every value passed in; nothing is read from it.
   */
  override operator fun invoke(it: p0_2) : Boolean = true
}
