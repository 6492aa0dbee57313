package com.quaderel.data.database.model.socialmedia

/**
 * A row of the social_media_channel table (social_media_channel_id, componentId, channelType,
 * name): one social-media channel of a component.
 */
data class SocialMediaChannelDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val channelType: String,
    @JvmField val name: String,
)
