package com.quaderel.domain.exhibitors.model

import java.io.Serializable

/** A file an exhibitor offers (an exhibitor_attachments row). */
data class ExhibitorAttachmentDomainModel(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val fileUrl: String,
    @JvmField val contentType: String,
    @JvmField val size: Double,
) : Serializable
