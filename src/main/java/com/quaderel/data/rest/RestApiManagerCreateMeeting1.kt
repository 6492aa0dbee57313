package com.quaderel.data.rest

import pelravan.PelraVanCreateParams
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse

internal class RestApiManagerCreateMeeting1(
  private val meetingParams: PelraVanCreateParams
) : Function1<PelraVanMeetingResponse, Any> {

  /**
   * As with accepting, the single response is wrapped in a list for the mapper, and userId comes
   * from the create params.
   */
  override operator fun invoke(it: PelraVanMeetingResponse): Any =
    RestModelMapper.toPelraVanMeetings(
      responses = listOf(it),
      userId = meetingParams.userId
    )

}
