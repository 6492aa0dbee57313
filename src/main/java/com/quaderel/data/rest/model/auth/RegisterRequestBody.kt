package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.consent.ConsentRequestModel

/**
 * Body of the account registration, with the consents the user answered.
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
