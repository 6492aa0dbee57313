package com.quaderel.data.rest.model.common

import com.google.gson.annotations.SerializedName

/**
 * Pagination details of one page: the page it is and how many pages there are.
 */
data class PaginationMetaResponse(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("total_pages")
    val totalPages: Int,
)
