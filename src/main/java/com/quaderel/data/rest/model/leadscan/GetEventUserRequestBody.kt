package com.quaderel.data.rest.model.leadscan

/**
 * Body naming the event user to fetch at events/{event_id}/user. No code builds one yet.
 */
class GetEventUserRequestBody
