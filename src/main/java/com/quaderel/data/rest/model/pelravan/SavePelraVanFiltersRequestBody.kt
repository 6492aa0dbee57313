/*
 * Serializes to a JSON object whose single responses key holds the filter entries.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

data class SavePelraVanFiltersRequestBody(
    @SerializedName(value = "responses")
    val responses: List<BMFilterResponse>,
)
