package com.quaderel.data.database.model.jalvetec

import app.db.model.AttachmentDB

/**
 * A row of audio_visuals: one item of an audio-visual category; attachment is stored in the
 * audio_visual_attachment_* columns.
 */
data class AudioVisualDB(
    @JvmField val id: Int,
    @JvmField val jalveTecCategoryId: Int,
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val type: String,
    @JvmField val linkUrl: String?,
    @JvmField val attachment: AttachmentDB?,
)
