package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

/**
 * The user's answer to one meeting filter group, sent in SavePelraVanFiltersRequestBody: the
 * group and the ids of the tags the user selected in it.
 */
data class BMFilterResponse(
    @SerializedName("filter_group_id")
    val filterGroupId: Int,
    @SerializedName("filter_tag_ids")
    val filterTagIds: List<Int>,
)
