package com.quaderel.data.database.model.session

/**
 * A row of session_attachments (key session_attachment_id): a file attached to a session.
 */
data class SessionAttachmentDB(
    @JvmField val id: Int,
    @JvmField val agendaSessionId: Int,
    @JvmField val name: String,
    @JvmField val fileUrl: String,
    @JvmField val contentType: String?,
    @JvmField val size: Double?,
)
