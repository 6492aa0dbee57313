package com.quaderel.data.rest.model.socialmedia

import com.google.gson.annotations.SerializedName

/**
 * A social-media channel of a component, e.g. a Facebook page or a Twitter feed.
 */
data class SocialMediaChannelResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val componentId: Int,
    @SerializedName("channel_type")
    val channelType: String,
    @SerializedName("name")
    val name: String,
)
