package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.privario.PrivaRioResponse
import photoboothparams.PrivaRioAddParams
import photos.PhotoAddResult

internal class RestApiManagerAddPhoto1(
  private val photoParams: PrivaRioAddParams
) : Function1<PrivaRioResponse, PhotoAddResult> {

  /**
   * Builds both records from one response: the photo, tagged with the request's component id, and
   * the response's embedded user.
   */
  override operator fun invoke(it: PrivaRioResponse): PhotoAddResult =
    PhotoAddResult(
      photoDB = RestModelMapper.toPrivaRioPhotoDB(
        privaRioResponse = it,
        threadId = photoParams.componentId
      ),
      userDB = RestModelMapper.toUserDB(
        userSummary = it.user
      )
    )

}
