package com.quaderel.data.rest.model.consent

import com.google.gson.annotations.SerializedName

/**
 * A consent the user is asked for (system-wide or for one event).
 */
data class ConsentResponse(
    @SerializedName("consent_schema_id")
    val consentSchemaId: Int,
    @SerializedName("version_number")
    val versionNumber: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("accepted")
    val accepted: Boolean?,
)
