package com.quaderel.data.rest.model.consent

import com.google.gson.annotations.SerializedName

/**
 * Body carrying consent answers (consent submission and joining an event).
 */
data class SubmitConsentsRequestBody(
    @SerializedName("consents")
    val consents: List<ConsentRequestModel>,
)
