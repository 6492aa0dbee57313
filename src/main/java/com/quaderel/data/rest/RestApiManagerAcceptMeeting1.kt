package com.quaderel.data.rest

import meetingparams.PelraVanAcceptParams
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse

internal class RestApiManagerAcceptMeeting1(
  private val acceptParams: PelraVanAcceptParams
) : Function1<PelraVanMeetingResponse, Any> {

  /**
   * The mapper takes a list, so the single response is wrapped; the matching kind comes from the accept
   * params.
   */
  override operator fun invoke(it: PelraVanMeetingResponse): Any =
    RestModelMapper.toPelraVanMeetings(
      list = listOf(it),
      pelraVanType = acceptParams.pelraVanType
    )

}
