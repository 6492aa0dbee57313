package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName

/**
 * Body of a new inbox thread: its first message and the identity tokens of the users it goes to.
 */
data class CreateInboxThreadBody(
    @SerializedName("message")
    val message: String,
    @SerializedName("users")
    val users: List<String>,
)
