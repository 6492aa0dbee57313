package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.common.ListMetaResponse

/**
 * One page of inbox threads with its paging details in meta.
 */
data class InboxThreadsResponse(
    @SerializedName("data")
    val threads: List<InboxThreadResponse>,
    @SerializedName("meta")
    val meta: ListMetaResponse,
)
