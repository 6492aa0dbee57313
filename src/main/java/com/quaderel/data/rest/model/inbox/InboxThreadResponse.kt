package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * An inbox thread with its users and its latest message. name and readAt may be missing; the dates
 * stay unparsed strings.
 */
data class InboxThreadResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("read_at")
    val readAt: String?,
    @SerializedName("users")
    val users: List<UserSummaryResponse>,
    @SerializedName("message")
    val message: InboxMessageResponse,
)
