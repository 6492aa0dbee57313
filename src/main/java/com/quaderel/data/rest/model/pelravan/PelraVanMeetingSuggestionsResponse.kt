package com.quaderel.data.rest.model.pelravan

/**
 * Answer to the suggested-availability and free-places requests. The app reads nothing from it
 * yet.
 */
class PelraVanMeetingSuggestionsResponse
