package com.quaderel.data.rest.model.pelravan

/**
 * Body of a new meeting invitation. No code builds one yet.
 */
class PelraVanCreateMeetingRequestBody
