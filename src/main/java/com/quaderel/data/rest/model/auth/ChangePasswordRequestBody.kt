package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Body of a password change. The new password and its confirmation go out as given.
 */
data class ChangePasswordRequestBody(
    @SerializedName("current_password")
    val currentPassword: String,
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("new_password_confirmation")
    val newPasswordConfirmation: String,
)
