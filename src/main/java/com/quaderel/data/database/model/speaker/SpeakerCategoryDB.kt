package com.quaderel.data.database.model.speaker

/**
 * A row of speaker_categories.
 */
data class SpeakerCategoryDB(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val order: Int,
    @JvmField val visibleOnList: Boolean,
    @JvmField val visibleInDetails: Boolean,
)
