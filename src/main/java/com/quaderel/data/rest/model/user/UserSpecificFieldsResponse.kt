/*
 * Maps one named field from JSON, reading the key "response" into value.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

data class UserSpecificFieldsResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("response") val value: String
)
