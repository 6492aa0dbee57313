package com.quaderel.data.rest.model.partners

import com.google.gson.annotations.SerializedName

/**
 * A category of partners of a partners component, with its partners.
 */
data class PartnersCategoryResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("level")
    val level: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("partners")
    val partners: List<PartnerResponse>?,
)
