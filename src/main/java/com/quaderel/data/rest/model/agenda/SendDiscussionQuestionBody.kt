package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

/**
 * Body of a new agenda session discussion question (RestApiManager.sendSessionDiscussionPost).
 */
data class SendDiscussionQuestionBody(
    @SerializedName("question")
    val question: String,
    @SerializedName("is_anonymous")
    val isAnonymous: Boolean,
)
