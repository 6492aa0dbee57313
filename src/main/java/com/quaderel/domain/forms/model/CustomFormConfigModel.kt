package com.quaderel.domain.forms.model

import com.google.gson.annotations.SerializedName

/**
 * A custom form's configuration as the backend sends it in a JSON text (a lead scan form's
 * formConfig): its fields in display order.
 */
data class CustomFormConfigModel(
    @SerializedName("fields")
    val fields: List<CustomFormFieldConfigModel>?,
)

/**
 * One field of a custom form configuration; type is checkbox, stars, information or text.
 */
data class CustomFormFieldConfigModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("placeholder")
    val placeholder: String?,
)
