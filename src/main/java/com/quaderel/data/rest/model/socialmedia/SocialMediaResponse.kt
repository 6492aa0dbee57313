package com.quaderel.data.rest.model.socialmedia

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.common.ListMetaResponse

/**
 * One page of social media news with its paging details in meta.
 */
data class SocialMediaResponse(
    @SerializedName("data")
    val news: List<SocialMediaNewsResponse>,
    @SerializedName("meta")
    val meta: ListMetaResponse,
)
