package com.quaderel.data.rest.model.leadscan

/**
 * Body of a new or changed lead form. No code builds one yet.
 */
class LeadScanFormRequestBody
