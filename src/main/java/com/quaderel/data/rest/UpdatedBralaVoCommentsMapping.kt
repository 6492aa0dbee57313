/*
 * Reads only bralaVoComments from the response and maps each comment with the currentUserId given
 * at construction.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoCommentsWithMetaResponse

internal class UpdatedBralaVoCommentsMapping(private val currentUserId: Int) : (Any?) -> Any? {

    override fun invoke(restResponse: Any?): Any? =
        (restResponse as BralaVoCommentsWithMetaResponse).bralaVoComments.map {
            RestModelMapper.toBralaVoComment(it, currentUserId)
        }
}
