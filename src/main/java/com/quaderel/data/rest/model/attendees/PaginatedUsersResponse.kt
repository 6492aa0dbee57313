package com.quaderel.data.rest.model.attendees

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.common.ListMetaResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * One page of users (attendees, friends, search results) with its paging details in meta.
 */
data class PaginatedUsersResponse(
    @SerializedName("data")
    val users: List<UserSummaryResponse>,
    @SerializedName("meta")
    val meta: ListMetaResponse,
)
