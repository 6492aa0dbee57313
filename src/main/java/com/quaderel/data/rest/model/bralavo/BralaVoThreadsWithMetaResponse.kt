package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

/**
 * One page of feed-wall threads; the app reads only the threads.
 */
data class BralaVoThreadsWithMetaResponse(
    @SerializedName("data")
    val bralaVoThreads: List<BralaVoThreadResponse>,
)
