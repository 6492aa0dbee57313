package com.quaderel.data.rest.model.jalvetec

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * One item of an audio-visual category: a link ("url", link_url) or a file ("file", attachment).
 */
data class AudioVisualResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("link_url")
    val linkUrl: String?,
    @SerializedName("attachment")
    val attachment: AttachmentResponse?,
)
