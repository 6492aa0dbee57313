/*
 * Hands the whole SpeakerResponse list to RestModelMapper.toSpeakersWithDetails in one call, not
 * item by item.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.speakers.SpeakerResponse

internal class SpeakersMapping : (Any?) -> Any? {

    override fun invoke(restListResponse: Any?): Any? =
        RestModelMapper.toSpeakersWithDetails(restListResponse as List<SpeakerResponse>)
}
