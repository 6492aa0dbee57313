package com.quaderel.data.rest.model.common

import com.google.gson.annotations.SerializedName

/**
 * Paging details of a list loaded by cursor (max_id or timestamp): how many items there are in all
 * and whether more follow the ones sent.
 */
data class ListMetaResponse(
    @SerializedName("all_items")
    val allItems: Int,
    @SerializedName("is_more")
    val isMore: Boolean,
)
