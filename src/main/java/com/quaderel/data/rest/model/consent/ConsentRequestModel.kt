package com.quaderel.data.rest.model.consent

import com.google.gson.annotations.SerializedName

/**
 * One consent the user answered: the consent schema, the version shown and whether it was
 * accepted.
 */
data class ConsentRequestModel(
    @SerializedName("consent_schema_id")
    val consentSchemaId: Int,
    @SerializedName("version_number")
    val versionNumber: Int,
    @SerializedName("accepted")
    val accepted: Boolean,
)
