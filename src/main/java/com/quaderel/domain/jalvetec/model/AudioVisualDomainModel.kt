package com.quaderel.domain.jalvetec.model

import java.io.Serializable

/**
 * One audio-visual file of a gallery component. Holds what the gallery list and search read so far.
 */
data class AudioVisualDomainModel(
    @JvmField val id: Int,
) : Serializable
