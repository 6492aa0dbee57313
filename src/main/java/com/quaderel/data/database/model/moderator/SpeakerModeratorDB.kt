package com.quaderel.data.database.model.moderator

/**
 * A row of speaker_moderators: the user moderates the speaker.
 */
data class SpeakerModeratorDB(
    @JvmField val speakerId: String,
    @JvmField val userId: String,
)
