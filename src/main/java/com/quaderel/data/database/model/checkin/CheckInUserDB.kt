package com.quaderel.data.database.model.checkin

import app.db.model.AttachmentDB

/**
 * groupTags is List<Any>, so equality depends on each element's own equals.
 */
data class CheckInUserDB(
    val id : String,
    val firstName : String,
    val lastName : String,
    val position : String?,
    val company : String?,
    val email : String,
    val qrCode : String,
    val avatarAttachment : AttachmentDB?,
    val groupTags : List<Any>
)
