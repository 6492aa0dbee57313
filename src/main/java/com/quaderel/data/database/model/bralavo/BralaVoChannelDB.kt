package com.quaderel.data.database.model.bralavo

/**
 * A row of bralavo_channels (id, name, isDefault, componentId): one discussion channel of a
 * component.
 */
data class BralaVoChannelDB(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val isDefault: Boolean,
    @JvmField val componentId: Int,
)
