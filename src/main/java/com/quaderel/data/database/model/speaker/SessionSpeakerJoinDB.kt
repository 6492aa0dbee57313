package com.quaderel.data.database.model.speaker

/**
 * A row of session_speaker_join: a speaker of a session, in a speaker category, with its order.
 */
data class SessionSpeakerJoinDB(
    @JvmField val speakerId: String,
    @JvmField val sessionId: Int,
    @JvmField val speakerCategoryId: Int,
    @JvmField val componentId: Int,
    @JvmField val order: Int,
)
