package com.quaderel.data.rest.model.pelravan

/**
 * Body accepting a meeting invitation. No code builds one yet.
 */
class PelraVanAcceptMeetingRequestBody
