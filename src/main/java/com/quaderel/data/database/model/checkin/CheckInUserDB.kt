/*
 * Holds one user's check-in data: name, email, QR code, optional position, company and avatar, and
 * group tags typed as List<Any>.
 */
package com.quaderel.data.database.model.checkin

import app.db.model.AttachmentDB

data class CheckInUserDB(
    @JvmField val id : String,
    @JvmField val firstName : String,
    @JvmField val lastName : String,
    @JvmField val position : String?,
    @JvmField val company : String?,
    @JvmField val email : String,
    @JvmField val qrCode : String,
    @JvmField val avatarAttachment : AttachmentDB?,
    @JvmField val groupTags : List<Any>
)
