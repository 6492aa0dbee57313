package com.quaderel.data.rest.model.consent

import com.google.gson.annotations.SerializedName

/**
 * One consent answer: which version of which consent schema, and whether it was accepted.
 */
data class ConsentRequestModel(
    @SerializedName("consent_schema_id")
    val consentSchemaId: Int,
    @SerializedName("version_number")
    val versionNumber: Int,
    @SerializedName("accepted")
    val accepted: Boolean,
)
