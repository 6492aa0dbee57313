package com.quaderel.data.rest.model.attachment

import com.google.gson.annotations.SerializedName

/**
 * An uploaded file. The thumbnails may be missing; meta describes the file.
 */
data class AttachmentResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("file_url")
    val fileUrl: String,
    @SerializedName("thumbnail_200_url")
    val thumbnail200Url: String?,
    @SerializedName("thumbnail_750_url")
    val thumbnail750Url: String?,
    @SerializedName("meta")
    val meta: AttachmentMetaResponse,
)
