package com.quaderel.domain.attachment

import java.io.Serializable

/**
 * An uploaded file (image or document). The thumbnails fall back to [fileUrl] when the server
 * has none.
 */
data class AttachmentDomainModel(
    @JvmField val id: Int,
    @JvmField val fileUrl: String,
    @JvmField val thumbnail200Url: String,
    @JvmField val thumbnail750Url: String,
    @JvmField val contentType: String,
    @JvmField val height: Int,
    @JvmField val width: Int,
    @JvmField val size: Double,
) : Serializable
