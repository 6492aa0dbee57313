package com.quaderel.data.database.model.speaker

/**
 * A row of speaker_details (key speakerId, one row per speaker); tags is stored as JSON text.
 */
data class SpeakerDetailsDB(
    @JvmField val speakerId: String,
    @JvmField val description: String?,
    @JvmField val country: String?,
    @JvmField val showPublicData: Boolean,
    @JvmField val phone: String?,
    @JvmField val email: String?,
    @JvmField val biography: String?,
    @JvmField val phoneNumber: String?,
    @JvmField val facebookProfile: String?,
    @JvmField val linkedInProfile: String?,
    @JvmField val twitterProfile: String?,
    @JvmField val youtubeProfile: String?,
    @JvmField val instagramProfile: String?,
    @JvmField val tags: List<String>,
)
