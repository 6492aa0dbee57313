package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.consent.ConsentRequestModel

/**
 * Body of a new account: the person, the password twice, an optional title and the consent
 * answers.
 */
data class RegisterRequestBody(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String,
    @SerializedName("title_id")
    val titleId: Int?,
    @SerializedName("consents")
    val consents: List<ConsentRequestModel>,
)
