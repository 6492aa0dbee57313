package filterrequests

import com.quaderel.data.rest.model.pelravan.BMFilterResponse

/** The business-matching filter answers to save for the event. */
data class SaveBusinessMatchingFiltersRequest(
    @JvmField val eventId: Int,
    @JvmField val responses: List<BMFilterResponse>,
)
