package com.quaderel.domain.attachment

import java.io.Serializable

/**
 * An uploaded file (avatar, logo, banner...) with its two thumbnail sizes. The mapper falls back to
 * fileUrl when a thumbnail is missing. Java callers read the fields directly.
 */
data class AttachmentDomainModel(
    @JvmField val id: Int,
    @JvmField val fileUrl: String,
    @JvmField val thumbnail200Url: String,
    @JvmField val thumbnail750Url: String,
    @JvmField val contentType: String,
    @JvmField val height: Int,
    @JvmField val width: Int,
    @JvmField val size: Double
) : Serializable {

    /** The content types a tap hands to the downloads (documents and archives); any other file opens in a viewer. */
    val downloadableTypes: List<String> get() = DOWNLOADABLE_TYPES

    companion object {
        private val DOWNLOADABLE_TYPES = listOf(
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/zip"
        )
    }
}
