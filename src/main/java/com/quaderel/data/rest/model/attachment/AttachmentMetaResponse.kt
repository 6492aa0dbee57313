package com.quaderel.data.rest.model.attachment

import com.google.gson.annotations.SerializedName

/**
 * Content type, pixel size and file size of an attachment.
 */
data class AttachmentMetaResponse(
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("size")
    val size: Double,
)
