package com.quaderel.domain.jalvetec.model

import java.io.Serializable

/** A category of an audio-visual component (an audio_visuals_categories row). */
data class JalveTecCategoryDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val name: String,
    @JvmField val order: Int,
) : Serializable
