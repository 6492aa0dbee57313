package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentMetaResponse

/**
 * A file attached to an agenda session.
 */
data class AgendaSessionAttachmentResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("file_name") val fileName: String,
    @SerializedName("file_url") val fileUrl: String,
    @SerializedName("meta") val meta: AttachmentMetaResponse
)
