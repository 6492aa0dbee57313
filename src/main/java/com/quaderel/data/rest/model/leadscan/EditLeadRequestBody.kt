package com.quaderel.data.rest.model.leadscan

/**
 * Body of a lead update. No code builds one yet.
 */
class EditLeadRequestBody
