/*
 * Ignores the response body and returns true for any response.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object RestApiManagerJoinVideoCallWithUser1 :
    Function1<Response<Unit?>, Any> {

    override fun invoke(videoCallState: Response<Unit?>) = true
}
