package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * A message of an inbox thread with its sender. tempId is the id the app gave the message before
 * sending it; the dates stay unparsed strings.
 */
data class InboxMessageResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("temp_id")
    val tempId: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user")
    val user: UserSummaryResponse,
)
