package com.quaderel.domain.component.model

import java.io.Serializable

/**
 * One component (feature) of an event, as listed in its menu. type is the component's name, e.g.
 * "BannerComponent"; title is its label. Serializable, so it travels in navigation arguments.
 */
data class ComponentDomainModel(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val title: String,
    @JvmField val type: String,
    @JvmField val order: Double,
    @JvmField val isDefault: Boolean,
    @JvmField val isVisibleInApp: Boolean,
    @JvmField val additionalInfo: Map<String, Any?>?,
    @JvmField val uuid: String,
    @JvmField val icon: ComponentIconDomainModel,
) : Serializable
