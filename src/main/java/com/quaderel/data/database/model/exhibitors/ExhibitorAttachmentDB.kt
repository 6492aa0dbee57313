package com.quaderel.data.database.model.exhibitors

/**
 * A row of exhibitor_attachments: a file of an exhibitor.
 */
data class ExhibitorAttachmentDB(
    @JvmField val id: Int,
    @JvmField val exhibitorId: Int,
    @JvmField val name: String,
    @JvmField val fileUrl: String,
    @JvmField val contentType: String,
    @JvmField val size: Double,
)
