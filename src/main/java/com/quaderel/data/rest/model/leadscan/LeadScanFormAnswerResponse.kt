package com.quaderel.data.rest.model.leadscan

import com.google.gson.annotations.SerializedName

/**
 * One answer of a lead form: the form field it answers and the answer.
 */
data class LeadScanFormAnswerResponse(
    @SerializedName("field_id")
    val fieldId: String,
    @SerializedName("response")
    val response: String,
)
