package com.quaderel.data.rest

import meetingparams.CreateMeetingParams
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse

internal class RestApiManagerCreateMeeting1(
  private val meetingParams: CreateMeetingParams
) : Function1<PelraVanMeetingResponse, Any> {

  /**
   * As with accepting, the single response is wrapped in a list for the mapper, and the matching kind comes
   * from the create params.
   */
  override operator fun invoke(it: PelraVanMeetingResponse): Any =
    RestModelMapper.toPelraVanMeetings(
      list = listOf(it),
      pelraVanType = meetingParams.pelraVanType
    )

}
