package com.quaderel.domain.pelravan.bm_filters.model

import java.io.Serializable

/** A business matching filter group of an event (a question) with its tags (the answers). */
data class PelraVanFilterGroupDomainModel(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val name: String,
    @JvmField val order: Int,
    @JvmField val multiChoice: Boolean,
    @JvmField val required: Boolean,
    @JvmField val question: String,
    @JvmField val questionVisible: Boolean,
    @JvmField val tags: List<PelraVanFilterTagDomainModel>,
) : Serializable
