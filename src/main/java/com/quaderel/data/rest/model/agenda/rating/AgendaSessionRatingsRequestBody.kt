package com.quaderel.data.rest.model.agenda.rating

/**
 * Body carrying the user's answers to an agenda session rating. No code builds one yet.
 */
class AgendaSessionRatingsRequestBody
