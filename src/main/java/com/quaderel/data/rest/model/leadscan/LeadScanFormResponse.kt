package com.quaderel.data.rest.model.leadscan

import com.google.gson.annotations.SerializedName

/**
 * A lead form of an exhibitor. formConfig is the form's field config as a JSON string; the dates
 * stay unparsed strings.
 */
data class LeadScanFormResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val componentId: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("form_config")
    val formConfig: String,
    @SerializedName("default")
    val default: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
)
