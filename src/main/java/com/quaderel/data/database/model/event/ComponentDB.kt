package com.quaderel.data.database.model.event

import icon.ComponentIcon

/**
 * A row of components: one feature of an event menu; icon is stored in icon_uuid, icon_url and
 * additionalInfo as JSON text.
 */
data class ComponentDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val label: String,
    @JvmField val componentName: String,
    @JvmField val order: Int,
    @JvmField val isDefault: Boolean,
    @JvmField val isVisibleInApp: Boolean,
    @JvmField val uuid: String,
    @JvmField val additionalInfoJson: String,
    @JvmField val icon: ComponentIcon?,
)
