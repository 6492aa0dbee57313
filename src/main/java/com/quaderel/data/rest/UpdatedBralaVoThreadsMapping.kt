package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoThreadsWithMetaResponse

/**
 * Works like the comments mapping: each thread is mapped with currentUserId, and only
 * bralaVoThreads is read.
 */
internal class UpdatedBralaVoThreadsMapping(private val currentUserId: Int) : (Any?) -> Any? {

    override fun invoke(restResponse: Any?): Any? =
        (restResponse as BralaVoThreadsWithMetaResponse).bralaVoThreads.map { bralaVoThreadResponse ->
            RestModelMapper.toBralaVoThread(bralaVoThreadResponse, currentUserId)
        }
}
