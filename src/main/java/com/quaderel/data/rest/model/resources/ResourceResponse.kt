package com.quaderel.data.rest.model.resources

import com.google.gson.annotations.SerializedName

/**
 * A web resource: its kind ([resourceType]) says which of html/css or url it carries.
 */
data class ResourceResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("resource_type")
    val resourceType: String,
    @SerializedName("html")
    val html: String?,
    @SerializedName("css")
    val css: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
)
