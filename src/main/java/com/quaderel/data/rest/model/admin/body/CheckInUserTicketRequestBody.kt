package com.quaderel.data.rest.model.admin.body

/**
 * Body of a check-in by ticket or by reservation. No code builds one yet.
 */
class CheckInUserTicketRequestBody
