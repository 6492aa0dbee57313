package com.quaderel.data.database.model.speaker

import app.db.model.AttachmentDB

/**
 * A row of speakers (key speaker_id, the speaker id as text); attachment is the picture
 * (columns attachment_*).
 */
data class SpeakerDB(
    @JvmField val id: String,
    @JvmField val speakerComponentId: Int,
    @JvmField val uuid: String,
    @JvmField val order: Int,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val vip: Boolean,
    @JvmField val position: String?,
    @JvmField val company: String?,
    @JvmField val attachment: AttachmentDB?,
)
