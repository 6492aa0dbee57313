package com.quaderel.data.rest.model.event

/**
 * Answer to an event search by text. The app reads nothing from it yet.
 */
class SearchEventsResponse
