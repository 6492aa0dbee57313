package com.quaderel.data.database.model.partners

import app.db.model.AttachmentDB

/**
 * A row of partner_contact_persons; attachment is the person's photo (attachment_* columns).
 */
data class PartnerContactPersonDB(
    @JvmField val id: Int,
    @JvmField val partnerId: Int,
    @JvmField val order: Int,
    @JvmField val firstName: String,
    @JvmField val lastName: String?,
    @JvmField val description: String?,
    @JvmField val phone: String?,
    @JvmField val email: String?,
    @JvmField val attachment: AttachmentDB?,
)
