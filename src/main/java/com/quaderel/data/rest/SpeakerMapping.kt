/*
 * Passes one SpeakerResponse to RestModelMapper.toSpeakerWithDetails. Any other input type makes
 * the cast throw.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.speakers.SpeakerResponse

internal class SpeakerMapping : (Any?) -> Any? {

    override fun invoke(restListResponse: Any?): Any? =
        RestModelMapper.toSpeakerWithDetails(restListResponse as SpeakerResponse)
}
