package com.quaderel.data.rest.model.consent

import com.google.gson.annotations.SerializedName

/**
 * A consent the user is asked for, with its display config. changelog and eventConsentType may be
 * missing.
 */
data class ConsentResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("consent_type")
    val consentType: String,
    @SerializedName("event_consent_type")
    val eventConsentType: String?,
    @SerializedName("display_type")
    val displayType: String,
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("version_number")
    val versionNumber: Int,
    @SerializedName("changelog")
    val changelog: String?,
    @SerializedName("display_config")
    val displayConfig: ConsentConfigResponse,
)
