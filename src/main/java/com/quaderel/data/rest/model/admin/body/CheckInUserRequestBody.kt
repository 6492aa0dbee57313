package com.quaderel.data.rest.model.admin.body

/**
 * Body of a user check-in at events/{event_id}/checkin/user/{user_uuid}. No code builds one yet.
 */
class CheckInUserRequestBody
