/*
 * Maps any BralaVoDeletePostResponse to true without reading any of its fields.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.bralavo.BralaVoDeletePostResponse

internal object RestApiManagerDeleteBralaVoThread1 : Function1<BralaVoDeletePostResponse,Boolean> {
  override operator fun invoke(it: BralaVoDeletePostResponse): Boolean = true
}
