package com.quaderel.data.rest.model.agenda.rating

/**
 * One of the user's own ratings of an agenda session. The app reads nothing from it yet.
 */
class AgendaSessionMyRatingResponse
