package com.quaderel.data.database.model.interactivemap

import app.db.model.AttachmentDB

/**
 * A row of interactive_maps (interactive_map_id, componentId, name, order, image_*).
 */
data class InteractiveMapDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val name: String,
    @JvmField val order: Int,
    @JvmField val image: AttachmentDB?,
)
