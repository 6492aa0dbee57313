package com.quaderel.data.rest.model.component

import com.google.gson.annotations.SerializedName

/**
 * A component of an event (agenda, exhibitors, map, ...) as the server lists it. componentName is
 * the component's type; additionalInfo holds its type-specific settings.
 */
data class RestComponent(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("component_name")
    val componentName: String,
    @SerializedName("order")
    val order: Double,
    @SerializedName("is_default")
    val isDefault: Boolean,
    @SerializedName("is_visible_in_app")
    val isVisibleInApp: Boolean,
    @SerializedName("additional_info")
    val additionalInfo: Map<String, Any?>?,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("icon")
    val icon: RestComponentIcon,
)
