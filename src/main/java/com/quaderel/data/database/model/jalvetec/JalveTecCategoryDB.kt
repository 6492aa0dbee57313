package com.quaderel.data.database.model.jalvetec

/**
 * A row of audio_visuals_categories (audio_visuals_category_id, componentId, name, order).
 */
data class JalveTecCategoryDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val name: String,
    @JvmField val order: Int,
)
