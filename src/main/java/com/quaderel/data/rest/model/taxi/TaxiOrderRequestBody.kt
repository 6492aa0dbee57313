package com.quaderel.data.rest.model.taxi

/**
 * Body of a new taxi order. No code builds one yet.
 */
class TaxiOrderRequestBody
