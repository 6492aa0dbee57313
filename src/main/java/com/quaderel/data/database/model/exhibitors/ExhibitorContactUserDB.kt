package com.quaderel.data.database.model.exhibitors

import app.db.model.AttachmentDB
import com.quaderel.data.database.model.user.UserTagDB

/**
 * A row of exhibitor_contact_users: an app user shown as an exhibitor's contact. tags is stored
 * as JSON text, attachment in the attachment_* columns.
 */
data class ExhibitorContactUserDB(
    @JvmField val id: String,
    @JvmField val exhibitorId: Int,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val company: String?,
    @JvmField val position: String?,
    @JvmField val biography: String?,
    @JvmField val phone: String?,
    @JvmField val email: String?,
    @JvmField val country: String?,
    @JvmField val whatIOffer: String?,
    @JvmField val whatINeed: String?,
    @JvmField val facebookProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val linkedInProfile: String?,
    @JvmField val youtubeProfile: String?,
    @JvmField val instagramProfile: String?,
    @JvmField val showContactDetails: Boolean,
    @JvmField val tags: List<UserTagDB>,
    @JvmField val attachment: AttachmentDB?,
)
