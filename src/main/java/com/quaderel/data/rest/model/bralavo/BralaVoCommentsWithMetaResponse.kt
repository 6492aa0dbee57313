package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

/**
 * One page of feed-wall comments; the app reads only the comments.
 */
data class BralaVoCommentsWithMetaResponse(
    @SerializedName("data")
    val bralaVoComments: List<BralaVoCommentResponse>,
)
