package com.quaderel.data.database.model.user

import app.db.model.AttachmentDB
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB

/**
 * A row of users: the summary of an app user. tags and pelraVanFilterTags are stored as JSON
 * text, attachment (the avatar) in the attachment_* columns.
 */
data class UserDB(
    @JvmField val id: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val qrCode: String,
    @JvmField val position: String?,
    @JvmField val company: String?,
    @JvmField val tags: List<UserTagDB>,
    @JvmField val pelraVanFilterTags: List<PelraVanFilterTagDB>,
    @JvmField val attachment: AttachmentDB?,
)
