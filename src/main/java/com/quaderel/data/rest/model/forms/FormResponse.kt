package com.quaderel.data.rest.model.forms

import com.google.gson.annotations.SerializedName

/**
 * A form of a forms component. jsonConfig is the form's field config as a JSON string.
 */
data class FormResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val componentId: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("json_config")
    val jsonConfig: String,
    @SerializedName("completed")
    val completed: Boolean,
)
