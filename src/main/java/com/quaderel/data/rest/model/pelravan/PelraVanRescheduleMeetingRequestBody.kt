package com.quaderel.data.rest.model.pelravan

/**
 * Body moving a meeting to another time. No code builds one yet.
 */
class PelraVanRescheduleMeetingRequestBody
