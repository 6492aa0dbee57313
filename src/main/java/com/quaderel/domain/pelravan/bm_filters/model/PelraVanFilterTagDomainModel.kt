package com.quaderel.domain.pelravan.bm_filters.model

import com.quaderel.domain.common.ITag
import java.io.Serializable

/**
 * A business-matching filter tag: value is its label, color its hex colour, order its sort key
 * (RestModelMapper packs the group's order above the tag's). As a chip (ITag) it shows value in
 * color, sorted by order.
 */
data class PelraVanFilterTagDomainModel(
    override val id: Int,
    val value: String,
    val order: Int,
    val color: String,
    val filterGroupId: Int,
    val isSelected: Boolean,
    val eventId: Int,
) : ITag, Serializable {
    override val name: String get() = value
    override val colorHex: String get() = color
    override val priority: Int get() = order
}
