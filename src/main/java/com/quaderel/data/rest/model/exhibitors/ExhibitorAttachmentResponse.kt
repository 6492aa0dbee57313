package com.quaderel.data.rest.model.exhibitors

import com.google.gson.annotations.SerializedName

/** A file an exhibitor offers. */
data class ExhibitorAttachmentResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("file_url")
    val fileUrl: String,
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("size")
    val size: Double?,
)
