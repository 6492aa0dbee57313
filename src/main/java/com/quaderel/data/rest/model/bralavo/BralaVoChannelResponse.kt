package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

/**
 * A feed-wall channel of a feed-wall component: the rows of bralavo_channels.
 */
data class BralaVoChannelResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_default")
    val isDefault: Boolean,
)
