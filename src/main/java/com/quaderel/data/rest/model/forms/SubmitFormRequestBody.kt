package com.quaderel.data.rest.model.forms

import com.google.gson.annotations.SerializedName

/**
 * Body of a filled-in form: the answers by field id (a checkbox "true"/"false", stars "1".."5",
 * text as typed).
 */
data class SubmitFormRequestBody(
    @SerializedName("responses")
    val responses: Map<String, String>,
)
