package com.quaderel.domain.agenda

import java.io.Serializable

/**
 * contentType and size are nullable; callers must handle their absence.
 */
data class AgendaSessionAttachmentDomainModel(
    val id: Int,
    val name: String,
    val fileUrl: String,
    val contentType: String?,
    val size: Double?
) : Serializable
