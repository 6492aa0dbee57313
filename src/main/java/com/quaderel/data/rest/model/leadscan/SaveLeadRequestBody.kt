package com.quaderel.data.rest.model.leadscan

import com.google.gson.annotations.SerializedName

/**
 * Body of a new lead: the scanned person (the uuid of their user code) and the answers to the
 * lead form.
 */
data class SaveLeadRequestBody(
    @SerializedName("user_identity_token")
    val userIdentityToken: String,
    @SerializedName("responses")
    val responses: List<LeadScanFormAnswerResponse>,
)
