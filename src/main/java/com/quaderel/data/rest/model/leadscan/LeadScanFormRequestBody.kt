package com.quaderel.data.rest.model.leadscan

import com.google.gson.annotations.SerializedName

/**
 * Body of a new or changed lead form (the form editor): its title and its fields' JSON
 * configuration, as LeadScanFormResponse carries them.
 */
class LeadScanFormRequestBody(
    @SerializedName("title")
    val title: String,
    @SerializedName("form_config")
    val formConfig: String,
)
