package com.quaderel.data.rest.model.resources

import com.google.gson.annotations.SerializedName

/**
 * A category of web resources of a resources component, with its resources.
 */
data class ResourcesCategoryResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("resources")
    val resources: List<ResourceResponse>,
)
