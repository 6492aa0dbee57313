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
) : Serializable {

    /** The extension of the file's name (what follows its last dot), null when it has none. */
    val fileExtension: String? get() = name.substringAfterLast('.', "").ifEmpty { null }
}
