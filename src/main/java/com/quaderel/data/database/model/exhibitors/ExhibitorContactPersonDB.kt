package com.quaderel.data.database.model.exhibitors

import app.db.model.AttachmentDB

/**
 * A row of exhibitor_contact_persons; attachment is stored in the attachment_* columns.
 */
data class ExhibitorContactPersonDB(
    @JvmField val id: Int,
    @JvmField val exhibitorId: Int,
    @JvmField val order: Int,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val description: String,
    @JvmField val phone: String,
    @JvmField val email: String,
    @JvmField val facebookProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val googleProfile: String?,
    @JvmField val linkedProfile: String?,
    @JvmField val attachment: AttachmentDB?,
)
