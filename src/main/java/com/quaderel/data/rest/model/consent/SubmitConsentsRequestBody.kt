package com.quaderel.data.rest.model.consent

import com.google.gson.annotations.SerializedName

/**
 * Body sending the user's consent answers, in the order given.
 */
data class SubmitConsentsRequestBody(
    @SerializedName("consents")
    val consents: List<ConsentRequestModel>,
)
