package com.quaderel.data.rest.model.leadscan

/**
 * Body of a new lead. No code builds one yet.
 */
class SaveLeadRequestBody
