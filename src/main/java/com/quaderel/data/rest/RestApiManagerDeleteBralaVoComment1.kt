/*
 * Returns true for every BralaVoDeleteCommentResponse, reading none of the response's fields.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.bralavo.BralaVoDeleteCommentResponse

internal object RestApiManagerDeleteBralaVoComment1 : Function1<BralaVoDeleteCommentResponse,Boolean> {
  override operator fun invoke(it: BralaVoDeleteCommentResponse): Boolean = true
}
