package com.quaderel.data.rest.model.leadscan

import com.google.gson.annotations.SerializedName

/**
 * Body of a lead update: the answers to the lead form, in place of the stored ones.
 */
data class EditLeadRequestBody(
    @SerializedName("responses")
    val responses: List<LeadScanFormAnswerResponse>,
)
