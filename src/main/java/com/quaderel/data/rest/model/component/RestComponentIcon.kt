package com.quaderel.data.rest.model.component

import com.google.gson.annotations.SerializedName

/**
 * The icon of a component: its id and image address.
 */
data class RestComponentIcon(
    @SerializedName("uuid")
    val uuid: Int,
    @SerializedName("url")
    val url: String,
)
