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
) : Serializable
