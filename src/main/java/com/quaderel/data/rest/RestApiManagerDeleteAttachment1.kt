/*
 * Unlike the Response-based converters, this one returns the success flag from IsSuccessResponse
 * directly.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.auth.IsSuccessResponse

internal object RestApiManagerDeleteAttachment1: Function1<IsSuccessResponse,Boolean> {
  override operator fun invoke(it: IsSuccessResponse): Boolean = it.success
}
