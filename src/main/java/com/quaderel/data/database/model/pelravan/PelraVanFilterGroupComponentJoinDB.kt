package com.quaderel.data.database.model.pelravan

/**
 * A row of meeting_filter_groups_component_joins: a filter group used by a component.
 */
data class PelraVanFilterGroupComponentJoinDB(
    @JvmField val pelraVanFilterGroupId: Int,
    @JvmField val componentId: Int,
)
