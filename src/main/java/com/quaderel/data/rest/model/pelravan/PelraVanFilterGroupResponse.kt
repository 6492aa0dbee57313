/*
 * Holds one filter group as Gson decodes it from JSON, with each field bound to its snake_case key
 * and its tags nested as PelraVanFilterTagResponse objects.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

/**
 * Only question and questionVisible are nullable, while eventComponentIds holds bare Int ids
 * rather than nested objects.
 */
data class PelraVanFilterGroupResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("multi_choice")
    val multiChoice: Boolean,
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("question")
    val question: String?,
    @SerializedName("question_visible")
    val questionVisible: Boolean?,
    @SerializedName("filter_tags")
    val filterTags: List<PelraVanFilterTagResponse>,
    @SerializedName("event_component_ids")
    val eventComponentIds: List<Int>
)
