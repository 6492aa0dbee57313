package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.common.ListMetaResponse

/**
 * One page of messages of an inbox thread, newest first, with its paging details in meta.
 */
data class InboxMessagesResponse(
    @SerializedName("data")
    val messages: List<InboxMessageResponse>,
    @SerializedName("meta")
    val meta: ListMetaResponse,
)
